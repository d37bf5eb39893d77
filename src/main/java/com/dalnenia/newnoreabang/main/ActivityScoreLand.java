/*
 * Shows the same score board as the portrait score screen, using the same activity_score layout,
 * extras and hundreds, tens and ones split, with each place drawn as a digit image.
 */
package com.dalnenia.newnoreabang.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnenia.newnoreabang.CommonUtility;
import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.base.BaseActivity;

public class ActivityScoreLand extends BaseActivity implements View.OnClickListener {

    private int score = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseContentView(R.layout.activity_score);

        // Defaults to 0 when the extra is absent, which shows as three zero images.
        score = getIntent().getIntExtra("score", 0);
        String title = getIntent().getStringExtra("title");

        findViewById(R.id.iv_close).setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_date)).setText(CommonUtility.getScoreDateFormat());
		((TextView)findViewById(R.id.tv_txt01)).setText(CommonUtility.filterName(title));

		ivScore1 = findViewById(R.id.iv_score1);
		ivScore2 = findViewById(R.id.iv_score2);
		ivScore3 = findViewById(R.id.iv_score3);

		int score1 = 0;
		int score2 = 0;
		int score3 = 0;

		// Worked example: 305 gives 305 / 100 = 3, (305 % 100) / 10 = 0 and 305 % 10 = 5.
		score1 = score / 100;
		score2 = (score % 100) / 10;
		score3 = (score % 10);

		ivScore1.setImageResource(getRes(score1));
		ivScore2.setImageResource(getRes(score2));
		ivScore3.setImageResource(getRes(score3));
    }

	/**
	 * Assigned in onCreate before any use; Java allows fields to be declared after the methods
	 * that use them.
	 */
	private ImageView ivScore1;
	private ImageView ivScore2;
	private ImageView ivScore3;

	/**
	 * Only 0 to 9 have their own image; any other value, such as a hundreds value of 10 from a
	 * score of 1000, shows the zero image.
	 */
	private int getRes(int pos) {
		switch (pos) {
			case 0:
				return R.drawable.img_num_00;
			case 1:
				return R.drawable.img_num_01;
			case 2:
				return R.drawable.img_num_02;
			case 3:
				return R.drawable.img_num_03;
			case 4:
				return R.drawable.img_num_04;
			case 5:
				return R.drawable.img_num_05;
			case 6:
				return R.drawable.img_num_06;
			case 7:
				return R.drawable.img_num_07;
			case 8:
				return R.drawable.img_num_08;
			case 9:
				return R.drawable.img_num_09;
			default:
				return R.drawable.img_num_00;
		}
	}

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            finish();
        }
    }

	@Override
	public void onUpdateUI(int from, int result, String sendNo, String result_message) {
	}
}
