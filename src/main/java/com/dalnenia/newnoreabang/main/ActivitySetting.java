package com.dalnenia.newnoreabang.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.base.BaseActivity;

/**
 * Settings screen. Every value is kept as a String in the default SharedPreferences, because
 * ActivityPlay and MyFirebaseMessagingService read them with getString and parse them: "true" /
 * "false" for the switches, and an hour or minute number for the quiet hours ("-1" = unset).
 */
public class ActivitySetting extends BaseActivity implements View.OnClickListener {

    public CheckBox chkSing, chkRec, chkPush;
    public EditText etStartH, etStartM, etEndH, etEndM;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any recreation with saved state restarts the app instead of rebuilding this screen.
        if (savedInstanceState != null) {
            restartApp();
            return;
        }

        setBaseContentView(R.layout.activity_setting);
        findViewById(R.id.iv_back).setOnClickListener(this);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        chkSing = findViewById(R.id.chk_sing_on);
        chkRec = findViewById(R.id.chk_rec_on);
        chkPush = findViewById(R.id.chk_push_on);
        // Same defaults as the readers use for a missing key.
        chkSing.setChecked(Boolean.parseBoolean(pref.getString("sing_on", String.valueOf(true))));
        chkRec.setChecked(Boolean.parseBoolean(pref.getString("rec_on", String.valueOf(false))));
        chkPush.setChecked(Boolean.parseBoolean(pref.getString("push_on", String.valueOf(true))));

        etStartH = findViewById(R.id.et_push_s_h);
        etStartM = findViewById(R.id.et_push_s_m);
        etEndH = findViewById(R.id.et_push_e_h);
        etEndM = findViewById(R.id.et_push_e_m);
        showTime(etStartH, pref.getString("push_s_h", "-1"));
        showTime(etStartM, pref.getString("push_s_m", "-1"));
        showTime(etEndH, pref.getString("push_e_h", "-1"));
        showTime(etEndM, pref.getString("push_e_m", "-1"));

        // The switches save at once; the time fields have no listener and are stored in onPause.
        CompoundButton.OnCheckedChangeListener saver = (button, checked) -> save();
        chkSing.setOnCheckedChangeListener(saver);
        chkRec.setOnCheckedChangeListener(saver);
        chkPush.setOnCheckedChangeListener(saver);
    }

    /** The quiet-hour fields are saved when the screen is left. */
    @Override
    public void onPause() {
        super.onPause();
        // chkSing is null when onCreate returned early for a restart, and save() would then throw.
        if (chkSing != null) {
            save();
        }
    }

    public void save() {
        // All seven keys are written together, so a switch change also stores the time fields as
        // they currently validate.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("sing_on", String.valueOf(chkSing.isChecked()))
                .putString("rec_on", String.valueOf(chkRec.isChecked()))
                .putString("push_on", String.valueOf(chkPush.isChecked()))
                .putString("push_s_h", timeValue(etStartH, 23))
                .putString("push_s_m", timeValue(etStartM, 59))
                .putString("push_e_h", timeValue(etEndH, 23))
                .putString("push_e_m", timeValue(etEndM, 59))
                .apply();
    }

    /**
     * -1 means unset and is shown as an empty field, not as the text "-1".
     */
    public static void showTime(EditText et, String value) {
        et.setText("-1".equals(value) ? "" : value);
    }

    /** The field as a number string, or "-1" when it is empty or not between 0 and max. */
    public static String timeValue(EditText et, int max) {
        try {
            // trim() lets " 7 " parse. "07" is stored as "7"; "24" for an hour, or "60" for a
            // minute, becomes "-1".
            int v = Integer.parseInt(et.getText().toString().trim());
            if (v >= 0 && v <= max) {
                return String.valueOf(v);
            }
        } catch (NumberFormatException e) {
        }
        return "-1";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public final void onUpdateUI(int reqType, int viewName, String extra, String fFiltered) {
    }
}
