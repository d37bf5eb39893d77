package com.dalnenia.newnoreabang.main;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dalnenia.newnoreabang.base.BaseActivity;

public final class ActivityPlay$4 implements TextView.OnEditorActionListener {
    // 0: search box of ActivityPlay, otherwise: search box of ActivitySearchFront
    public final int $r8$classId;
    public final BaseActivity this$0;

    public ActivityPlay$4(BaseActivity baseActivity, int i) {
        this.$r8$classId = i;
        this.this$0 = baseActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.$r8$classId) {
            case 0:
                // Action id 3 is IME_ACTION_SEARCH; other actions are left to the default
                // handling.
                if (i != 3) {
                    return false;
                }
                ActivityPlay activityPlay = (ActivityPlay) this.this$0;
                activityPlay.search();
                return true;
            default:
                if (i != 3) {
                    return false;
                }
                ActivitySearchFront activitySearchFront = (ActivitySearchFront) this.this$0;
                activitySearchFront.goSearch();
                return true;
        }
    }
}
