/*
 * Builds Android intents whose extras come from Kotlin key/value pairs, and can start an activity
 * with them. The public builder creates an explicit intent for the given class. Only when at least
 * one pair is given does it hand the intent to the private helper, which walks the pairs in array
 * order and calls the putExtra overload matching each value's runtime type. The launcher combines
 * the two: it builds the intent from the same context and starts it. No state is kept between
 * calls.
 */
package org.jetbrains.anko.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import org.jetbrains.anko.AnkoException;

public final class a {
    /**
     * All three arguments must be non-null, or Intrinsics throws. An empty array yields a bare
     * explicit intent with no extras added.
     */
    public static final <T> Intent a(Context ctx, Class<? extends T> clazz, Pair<String, ? extends Object>[] params) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(params, "params");
        Intent intent = new Intent(ctx, clazz);
        // Skipping the helper for an empty array only avoids the loop; the intent returned is the
        // same either way.
        if (!(params.length == 0)) {
            b(intent, params);
        }
        return intent;
    }

    // Puts every key/value pair into the intent as an extra of the matching type
    private static final void b(Intent intent, Pair<String, ? extends Object>[] params) {
        // Pairs are applied in order, so if a key repeats, the later value replaces the earlier
        // one in the extras.
        for (Pair<String, ? extends Object> param : params) {
            Object value = param.getSecond();
            // A null value is still stored under its key, as a null Serializable extra, so the key
            // exists with no value behind it.
            if (value == null) {
                intent.putExtra(param.getFirst(), (Serializable) null);
            } else if (value instanceof Integer) {
                intent.putExtra(param.getFirst(), ((Number) value).intValue());
            } else if (value instanceof Long) {
                intent.putExtra(param.getFirst(), ((Number) value).longValue());
            } else if (value instanceof CharSequence) {
                intent.putExtra(param.getFirst(), (CharSequence) value);
            } else if (value instanceof String) {
                intent.putExtra(param.getFirst(), (String) value);
            } else if (value instanceof Float) {
                intent.putExtra(param.getFirst(), ((Number) value).floatValue());
            } else if (value instanceof Double) {
                intent.putExtra(param.getFirst(), ((Number) value).doubleValue());
            } else if (value instanceof Character) {
                intent.putExtra(param.getFirst(), ((Character) value).charValue());
            } else if (value instanceof Short) {
                intent.putExtra(param.getFirst(), ((Number) value).shortValue());
            } else if (value instanceof Boolean) {
                intent.putExtra(param.getFirst(), ((Boolean) value).booleanValue());
            } else if (value instanceof Serializable) {
                intent.putExtra(param.getFirst(), (Serializable) value);
            } else if (value instanceof Bundle) {
                intent.putExtra(param.getFirst(), (Bundle) value);
            } else if (value instanceof Parcelable) {
                intent.putExtra(param.getFirst(), (Parcelable) value);
            } else if (value instanceof Object[]) {
                Object[] objArr = (Object[]) value;
                if (objArr instanceof CharSequence[]) {
                    intent.putExtra(param.getFirst(), (Serializable) objArr);
                } else if (objArr instanceof String[]) {
                    intent.putExtra(param.getFirst(), (Serializable) objArr);
                } else if (objArr instanceof Parcelable[]) {
                    intent.putExtra(param.getFirst(), (Serializable) objArr);
                } else {
                    throw new AnkoException("Intent extra " + param.getFirst() + " has wrong type " + objArr.getClass().getName());
                }
            } else if (value instanceof int[]) {
                intent.putExtra(param.getFirst(), (int[]) value);
            } else if (value instanceof long[]) {
                intent.putExtra(param.getFirst(), (long[]) value);
            } else if (value instanceof float[]) {
                intent.putExtra(param.getFirst(), (float[]) value);
            } else if (value instanceof double[]) {
                intent.putExtra(param.getFirst(), (double[]) value);
            } else if (value instanceof char[]) {
                intent.putExtra(param.getFirst(), (char[]) value);
            } else if (value instanceof short[]) {
                intent.putExtra(param.getFirst(), (short[]) value);
            } else if (value instanceof boolean[]) {
                intent.putExtra(param.getFirst(), (boolean[]) value);
            } else {
                // A value type matched by none of the checks above aborts with an AnkoException
                // naming the key and class, and extras already put for earlier pairs stay on the
                // intent.
                throw new AnkoException("Intent extra " + param.getFirst() + " has wrong type " + value.getClass().getName());
            }
        }
    }

    /**
     * Shorthand for building the intent with the builder above and starting it from ctx. An
     * AnkoException from an unsupported extra type propagates before any activity is started.
     */
    public static final void c(Context ctx, Class<? extends Activity> activity, Pair<String, ? extends Object>[] params) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(params, "params");
        ctx.startActivity(a(ctx, activity, params));
    }
}
