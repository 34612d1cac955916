/*
 * Displays a QR code for the "address" string passed in the launching intent, above banner ads,
 * with a back button that closes the screen. showQrCode reads the extra, logs it, and draws an
 * 800-pixel code tinted with the ewmcolor resource into iv_qrcode.
 */
package speed.detection.tool.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.king.zxing.util.CodeUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import speed.detection.tool.ad.AdActivity;

import wsr.mzuav.hxtykh.R;

public final class RdewmActivity extends AdActivity {
  public Map<Integer, View> cachedViews  = new LinkedHashMap<>();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_waiting_connection;
  }

  @Override
  protected void initView() {
    ((QMUITopBarLayout) findCachedViewById(speed.detection.tool.R.id.topBar)).addLeftBackImageButton().setOnClickListener(view -> onBackClick(this, view));
    showBannerAd((FrameLayout) findCachedViewById(speed.detection.tool.R.id.bannerView), (FrameLayout) findCachedViewById(speed.detection.tool.R.id.bannerView2));
    showQrCode();
  }

  private void showQrCode() {
    // Not checked here: whatever the extra holds, including null when it is absent, goes straight
    // to the QR encoder.
    String address = this.getIntent().getStringExtra("address");
    System.out.println("WaitingConnection: " + address);
    ((ImageView) findCachedViewById(speed.detection.tool.R.id.iv_qrcode)).setImageBitmap(CodeUtils.createQRCode(address, 800, ContextCompat.getColor(this, R.color.ewmcolor)));
  }

  private static final void onBackClick(RdewmActivity host, View view) {
    host.finish();
  }

  /**
   * Stores non-null findViewById results per id, so each view found is searched only once.
   */
  public View findCachedViewById(int id) {
    View cached = this.cachedViews.get(id);
    if (cached == null) {
      cached = this.findViewById(id);
      if (cached != null) {
        this.cachedViews.put(id, cached);
      }
    }

    return cached;
  }
}
