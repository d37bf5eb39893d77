/*
 * Lets the keyboard's search action run a search in either of two activities, chosen by classId.
 * Any other editor action returns false and is left to the default handling.
 */
package com.dalnenia.newnoreabang.main;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dalnenia.newnoreabang.base.BaseActivity;

public final class ActivityPlay$4 implements TextView.OnEditorActionListener {
    // 0: search box of ActivityPlay, otherwise: search box of ActivitySearchFront
    public final int classId;
    /**
     * Cast to ActivityPlay when classId is 0 and to ActivitySearchFront otherwise. Pairing the
     * wrong activity with a classId therefore fails with a ClassCastException on the first search.
     */
    public final BaseActivity owner;

    public ActivityPlay$4(BaseActivity baseActivity, int classId) {
        this.classId = classId;
        this.owner = baseActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning true marks the search action as consumed.
        switch (this.classId) {
            case 0:
                // Actions other than search are left to the default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                ((ActivityPlay) this.owner).search();
                return true;
            default:
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                ((ActivitySearchFront) this.owner).goSearch();
                return true;
        }
    }
}
