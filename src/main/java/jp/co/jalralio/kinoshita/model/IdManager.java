package jp.co.jalralio.kinoshita.model;

import android.view.View;

/**
 * Hands out view ids for views built in code; getBeforeId() is the last one handed out.
 */
public class IdManager {

    private int beforeId = 0;

    public int getNewId() {
        beforeId = View.generateViewId();
        return beforeId;
    }

    public int getBeforeId() {
        return beforeId;
    }
}
