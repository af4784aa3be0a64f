package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the support library's Fragment under its short name: hands on to the framework's Fragment. */
public class h extends Fragment {

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** getActivity */
    public Activity d() {
        return getActivity();
    }

    /** getContext */
    public Context f() {
        return getContext();
    }

    /** onDestroy */
    public void q() {
        super.onDestroy();
    }

    @Override
    public void onDestroy() {
        q();
    }

    /** startActivity */
    public void a(Intent intent) {
        startActivity(intent);
    }
}
