package org.jetbrains.anko.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import f.b0.d.j;
import f.l;

import java.io.Serializable;

import org.jetbrains.anko.AnkoException;

public final class a {
    /**
     * Builds an explicit Intent for clazz and copies each pair into it as an extra. An empty
     * params array yields an Intent with no extras.
     */
    public static final <T> Intent a(Context ctx, Class<? extends T> clazz, l<String, ? extends Object>[] params) {
        j.f(ctx, "ctx");
        j.f(clazz, "clazz");
        j.f(params, "params");
        Intent intent = new Intent(ctx, clazz);
        if (!(params.length == 0)) {
            b(intent, params);
        }
        return intent;
    }

    // Puts every key/value pair into the intent as an extra of the matching type
    private static final void b(Intent intent, l<String, ? extends Object>[] params) {
        // The runtime type of each value chooses the putExtra overload. A value that matches none
        // of the branches stops the whole loop with an AnkoException.
        for (l param : params) {
            Object value = param.d();
            if (value == null) {
                // A null value is still stored, as a null Serializable, so the key is present but
                // reads back as null.
                intent.putExtra((String) param.c(), (Serializable) null);
            } else if (value instanceof Integer) {
                intent.putExtra((String) param.c(), ((Number) value).intValue());
            } else if (value instanceof Long) {
                intent.putExtra((String) param.c(), ((Number) value).longValue());
            } else if (value instanceof CharSequence) {
                intent.putExtra((String) param.c(), (CharSequence) value);
            } else if (value instanceof String) {
                intent.putExtra((String) param.c(), (String) value);
            } else if (value instanceof Float) {
                intent.putExtra((String) param.c(), ((Number) value).floatValue());
            } else if (value instanceof Double) {
                intent.putExtra((String) param.c(), ((Number) value).doubleValue());
            } else if (value instanceof Character) {
                intent.putExtra((String) param.c(), ((Character) value).charValue());
            } else if (value instanceof Short) {
                intent.putExtra((String) param.c(), ((Number) value).shortValue());
            } else if (value instanceof Boolean) {
                intent.putExtra((String) param.c(), ((Boolean) value).booleanValue());
            } else if (value instanceof Serializable) {
                // Serializable is tested before Bundle and Parcelable. A value implementing both
                // Serializable and Parcelable is therefore stored as Serializable.
                intent.putExtra((String) param.c(), (Serializable) value);
            } else if (value instanceof Bundle) {
                intent.putExtra((String) param.c(), (Bundle) value);
            } else if (value instanceof Parcelable) {
                intent.putExtra((String) param.c(), (Parcelable) value);
            } else if (value instanceof Object[]) {
                // Only CharSequence[], String[] and Parcelable[] object arrays are accepted, each
                // stored as Serializable. Any other element type throws with the key and the
                // array's class name.
                Object[] objArr = (Object[]) value;
                if (objArr instanceof CharSequence[]) {
                    intent.putExtra((String) param.c(), (Serializable) objArr);
                } else if (objArr instanceof String[]) {
                    intent.putExtra((String) param.c(), (Serializable) objArr);
                } else if (objArr instanceof Parcelable[]) {
                    intent.putExtra((String) param.c(), (Serializable) objArr);
                } else {
                    throw new AnkoException("Intent extra " + ((String) param.c()) + " has wrong type " + objArr.getClass().getName());
                }
            } else if (value instanceof int[]) {
                // Primitive arrays go to their own typed overloads, so they keep their element
                // type.
                intent.putExtra((String) param.c(), (int[]) value);
            } else if (value instanceof long[]) {
                intent.putExtra((String) param.c(), (long[]) value);
            } else if (value instanceof float[]) {
                intent.putExtra((String) param.c(), (float[]) value);
            } else if (value instanceof double[]) {
                intent.putExtra((String) param.c(), (double[]) value);
            } else if (value instanceof char[]) {
                intent.putExtra((String) param.c(), (char[]) value);
            } else if (value instanceof short[]) {
                intent.putExtra((String) param.c(), (short[]) value);
            } else if (value instanceof boolean[]) {
                intent.putExtra((String) param.c(), (boolean[]) value);
            } else {
                // Any type not matched above throws, naming the key and the runtime class.
                throw new AnkoException("Intent extra " + ((String) param.c()) + " has wrong type " + value.getClass().getName());
            }
        }
    }

    /**
     * The Intent carries no FLAG_ACTIVITY_NEW_TASK, so ctx needs to be an Activity or to be able
     * to start one without it.
     */
    public static final void c(Context ctx, Class<? extends Activity> activity, l<String, ? extends Object>[] params) {
        j.f(ctx, "ctx");
        j.f(activity, "activity");
        j.f(params, "params");
        ctx.startActivity(a(ctx, activity, params));
    }
}
