/*
 * Shows a fixed set of themed song playlists and, when one is tapped, opens ExtractorActivity with
 * that entry's YouTube playlist URL and title. onViewCreated registers the fragment itself as
 * click listener on fourteen row views, and onClick maps the tapped view's id to an index into
 * mTitle plus a hard-coded URL, then launches the activity through the host context. loadData and
 * onUpdateUI do nothing, so the screen has nothing to load beyond its layout.
 */
package com.dalnenia.newnoreabang.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.base.BaseFragment;
import com.dalnenia.newnoreabang.main.ExtractorActivity;

public class FragmentMoreSub3 extends BaseFragment implements View.OnClickListener {

    /**
     * Titles are indexed by the value onClick stores in type, so the order must match the switch
     * cases: entry 9 belongs to ll11 and the last entry, 13, belongs to ll15. Adding a row means
     * adding a title here at the matching index.
     */
    public final String[] mTitle = new String[]{

            "노래방 메들리", "눈 오는 날 노래", "미스터 트롯TOP7",
            "미스트롯2", "슬의생 OST", "겨울왕국 OST",
            "쇼미더머니10", "쇼미더머니7", "쇼미더머니5",
            "고등랩퍼4", "고등랩퍼2", "도깨비 OST",
            "태양의 후예 OST", "8090싸이월드 배경음악"
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout parameters are not resolved
        // against the container.
        return inflater.inflate(2131558498, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each row view must exist in the inflated layout, because findViewById returning null
        // here would throw. The ids run from ll1 to ll9 and then from ll11 to ll15.
        view.findViewById(R.id.ll1).setOnClickListener(this);
        view.findViewById(R.id.ll2).setOnClickListener(this);
        view.findViewById(R.id.ll3).setOnClickListener(this);
        view.findViewById(R.id.ll4).setOnClickListener(this);
        view.findViewById(R.id.ll5).setOnClickListener(this);
        view.findViewById(R.id.ll6).setOnClickListener(this);
        view.findViewById(R.id.ll7).setOnClickListener(this);
        view.findViewById(R.id.ll8).setOnClickListener(this);
        view.findViewById(R.id.ll9).setOnClickListener(this);

        view.findViewById(R.id.ll11).setOnClickListener(this);
        view.findViewById(R.id.ll12).setOnClickListener(this);
        view.findViewById(R.id.ll13).setOnClickListener(this);
        view.findViewById(R.id.ll14).setOnClickListener(this);
        view.findViewById(R.id.ll15).setOnClickListener(this);

    }

    @Override
    public String getTitle(int index) {
        // Every index gets the same title, and the argument is ignored.
        return "테마";
    }

    @Override
    public void loadData(int startPos, int max, Object extra) {

    }

    @Override
    public void onUpdateUI(int total, int max, String keyword, String itemId) {

    }

    @Override
    public void onClick(View v) {
        // These defaults stay in place only if a view without a matching case reaches this method,
        // and none of the registered views does.
        int type = 0;
        String title = "";
        String url = "";
        switch (v.getId()) {
            // Each case sets type, reads the title at that index and picks the playlist URL. So
            // ll1 gives index 0 and its title, while ll11 gives index 9 because the id numbering
            // goes from ll9 straight to ll11.
            case R.id.ll1: {
                type = 0;
                title = mTitle[type];
                url = "https://www.youtube.com/watch?v=-QsYAb_GMSc&list=PL5rkMpxC5Ex8_-ZJRE2Eb_ZJPG1eFjqNh";
                break;
            }
            case R.id.ll2: {
                type = 1;
                title = mTitle[type];
                url = "https://www.youtube.com/watch?v=9ZpCGDgsrJM&list=PL5rkMpxC5Ex-FVFVLMpH8ur7UEZRPup0R";
                break;
            }
            case R.id.ll3: {
                type = 2;
                title = mTitle[type];
                url = "https://www.youtube.com/watch?v=jsGnCLJR9ZU&list=PL5rkMpxC5Ex9iigniUIKjCLVWPJgMnRux";
                break;
            }
            case R.id.ll4: {
                type = 3;
                title = mTitle[type];
                url = "https://www.youtube.com/watch?v=de3JYFbU7ZY&list=PL5rkMpxC5Ex8x2wF4pxX7CHb1KflmRPHA";
                break;
            }
            case R.id.ll5: {
                type = 4;
                title = mTitle[type];
                url = "https://www.youtube.com/watch?v=Byn8G0lDIjA&list=PL5rkMpxC5Ex-h1yaqCEwnB2v_RC1HId49";
                break;
            }
            case R.id.ll6: {
                type = 5;
                title = mTitle[type];
                url = "https://www.youtube.com/watch?v=eW1QEEt0R04&list=PL5rkMpxC5Ex9alNHQkXf2RkPBAVT-IGpV";
                break;
            }
            case R.id.ll7: {
                type = 6;
                title = mTitle[type];
                url = "https://www.youtube.com/watch?v=iOe6Itgri0s&list=PL5rkMpxC5Ex8_GPdndy52ImaDwH2ueNdl";
                break;
            }
            case R.id.ll8: {
                type = 7;
                title = mTitle[type];
                url = "https://www.youtube.com/watch?v=9uN-NW_peZU&list=PL5rkMpxC5Ex_MzTkgNs7QeTTPYbJyxytN";
                break;
            }
            case R.id.ll9: {
                type = 8;
                title = mTitle[type];
                url = "https://www.youtube.com/watch?v=sHwgwnPRGY8&list=PL5rkMpxC5Ex_jJ4mfteBe86S7MRllCmJe";
                break;
            }
            case R.id.ll11: {
                type = 9;
                title = mTitle[type];
                url = "https://www.youtube.com/watch?v=xtsB6pjXmW8&list=PL5rkMpxC5Ex8to4NhBzeomctoJAO11DV5";
                break;
            }
            case R.id.ll12: {
                type = 10;
                title = mTitle[type];
                url = "https://www.youtube.com/watch?v=-at56Yv_1xk&list=PL5rkMpxC5Ex_m62NBN-FpUjjlH91ELwga";
                break;
            }
            case R.id.ll13: {
                type = 11;
                title = mTitle[type];
                url = "https://www.youtube.com/watch?v=mDHT7YwmqKM&list=PL5rkMpxC5Ex_8xuX3Z_lpTlbXfpGKLQhD";
                break;
            }
            case R.id.ll14: {
                type = 12;
                title = mTitle[type];
                url = "https://www.youtube.com/watch?v=TFcmR_8kgJo&list=PL5rkMpxC5Ex8q6o3m7THVR2r-na9hV2nL";
                break;
            }
            case R.id.ll15: {
                type = 13;
                title = mTitle[type];
                url = "https://www.youtube.com/watch?v=B3eiaNqaCik&list=PL5rkMpxC5Ex9d9NsIwd2e6Q0k9oYIovDA";
                break;
            }
        }
        // The "type" extra is always 0 here. The tapped row travels in "index", with the URL under
        // "params" and the display title under "title".
        ctx.startBaseActivity(new Intent(ctx, ExtractorActivity.class).putExtra("type", 0).putExtra("params", url).putExtra("title", title).putExtra("index", type));
    }
}
