package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/** Stand-in for Picasso's entry under its short name: hands each call on to Picasso 2.5.2. */
public class t {
    private final Picasso picasso;
    private RequestCreator request;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    /** with */
    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    /** load */
    public t a(int resourceId) {
        request = picasso.load(resourceId);
        return this;
    }

    /** fit */
    public t a() {
        request.fit();
        return this;
    }

    /** centerCrop */
    public t c() {
        request.centerCrop();
        return this;
    }

    /** into */
    public void a(ImageView target) {
        request.into(target);
    }
}
