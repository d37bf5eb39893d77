/*
 * Shows a score from the score extra as three digit images, one for each place, with the current
 * date and the filtered title.
 */
package com.dalnenia.newnoreabang.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnenia.newnoreabang.CommonUtility;
import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.base.BaseActivity;

/**
 * 설명 : 점수판 표시 화면
 */
public class ActivityScore extends BaseActivity implements View.OnClickListener {

    /**
     * Read and used only in onCreate for the digit split.
     */
    private int score = 0;

	private ImageView ivScore1;
	private ImageView ivScore2;
	private ImageView ivScore3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseContentView(R.layout.activity_score);

        // A missing extra yields 0, shown as three zero images.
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

		// Splits score into hundreds, tens and ones; 87 gives 0, 8 and 7, and 100 gives 1, 0 and
		// 0.
		score1 = score / 100;
		int score2_1 = score % 100;
		score2 = score2_1 / 10;
		int score3_1 = score % 10;
		score3 = score3_1;

		ivScore1.setImageResource(getRes(score1));
		ivScore2.setImageResource(getRes(score2));
		ivScore3.setImageResource(getRes(score3));
    }

	/**
	 * Maps a digit from 0 to 9 to its image; any other value falls back to the zero image. A score
	 * of 1000 has a hundreds value of 10 and so shows 000, and for -5 the ones value is -5, which
	 * also shows zero.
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
