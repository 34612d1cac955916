/*
 * Base fragment that keeps the host context and activity from onAttach, builds its view from a
 * layout id and offers empty hooks. AdFragment calls handlePendingAction, onLazyLoad and
 * setupListeners after its ad step; the other hooks run from onViewCreated.
 */
package speed.detection.tool.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId, binds its views, then calls init, initView, initViews and initData. The
 * tip and loading methods may be called from any thread: they run on the UI thread.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * One handler on the main looper is shared by all instances; posting through it moves the tip
     * and loading work onto the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected Activity activity;
    protected Context context;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initView();
        initViews();
        initData();
    }

    protected void init() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void setupListeners() {
    }

    protected void onLazyLoad() {
    }

    protected void handlePendingAction() {
    }

    public void hideLoading() {
        mainHandler.post(() -> {
            // Only a BaseActivity host has a loading dialog; any other host is skipped.
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).hideLoading();
            }
        });
    }

    /**
     * The view argument is ignored, and both tip kinds show the same short toast.
     */
    public void showTip(View view, String message) {
        showMessage(message);
    }

    public void showErrorTip(View view, String message) {
        showMessage(message);
    }

    public void showMessage(String message) {
        // The lambda reads the context saved in onAttach when the post runs.
        mainHandler.post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}
