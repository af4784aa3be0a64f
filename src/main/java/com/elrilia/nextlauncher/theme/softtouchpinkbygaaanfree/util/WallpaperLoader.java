/*
 * An AsyncTask whose work and result handling come from the public job and listener fields. Both
 * must be assigned before execute, because doInBackground and onPostExecute call them without
 * checks.
 */
package com.elrilia.nextlauncher.theme.softtouchpinkbygaaanfree.util;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Runs job off the main thread, then hands its result to listener on the main thread. A stopped
 * task's listener is not called.
 */
public class WallpaperLoader extends AsyncTask<Void, Void, Boolean> {

    public interface BackgroundJob {
        boolean run();
    }

    public interface ResultListener {
        void onResult(boolean pResult);
    }

    public BackgroundJob job;
    public ResultListener listener;

    public WallpaperLoader(Context pContext, boolean pFlag) {
    }

    @Override
    protected Boolean doInBackground(Void... pParams) {
        return job.run();
    }

    @Override
    protected void onPostExecute(Boolean pResult) {
        listener.onResult(pResult);
    }

    public void stop() {
        // cancel(true) may interrupt a running job; AsyncTask then calls onCancelled instead of
        // onPostExecute.
        cancel(true);
    }
}
