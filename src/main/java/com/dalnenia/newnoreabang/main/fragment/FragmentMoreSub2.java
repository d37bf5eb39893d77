/*
 * Shows fourteen theme buttons and loads nothing itself. A tap maps the button id to an index,
 * takes the label at that index from mTitle and a fixed playlist watch URL, and starts
 * ExtractorActivity with them as extras through the hosting activity's startBaseActivity.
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

public class FragmentMoreSub2 extends BaseFragment implements View.OnClickListener {

    /**
     * Index i labels button btn_i, so this order must follow the button ids 00 to 13; a new button
     * needs an entry at the matching index.
     */
    public final String[] mTitle = {
            "키즈1", "키즈2", "옛날노래", "민요", "8090",
            "찬송가", "일본 인기", "일본 최신", "노래방 메들리",
            "봄", "여름", "가을", "겨울","캐롤"
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_sub2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every button shares this fragment as its listener, and onClick tells them apart by view
        // id.
        view.findViewById(R.id.id_fragment_more_sub2_btn_00).setOnClickListener(this);
        view.findViewById(R.id.id_fragment_more_sub2_btn_01).setOnClickListener(this);
        view.findViewById(R.id.id_fragment_more_sub2_btn_02).setOnClickListener(this);
        view.findViewById(R.id.id_fragment_more_sub2_btn_03).setOnClickListener(this);
        view.findViewById(R.id.id_fragment_more_sub2_btn_04).setOnClickListener(this);
        view.findViewById(R.id.id_fragment_more_sub2_btn_05).setOnClickListener(this);
        view.findViewById(R.id.id_fragment_more_sub2_btn_06).setOnClickListener(this);
        view.findViewById(R.id.id_fragment_more_sub2_btn_07).setOnClickListener(this);
        view.findViewById(R.id.id_fragment_more_sub2_btn_08).setOnClickListener(this);
        view.findViewById(R.id.id_fragment_more_sub2_btn_09).setOnClickListener(this);
        view.findViewById(R.id.id_fragment_more_sub2_btn_10).setOnClickListener(this);
        view.findViewById(R.id.id_fragment_more_sub2_btn_11).setOnClickListener(this);
        view.findViewById(R.id.id_fragment_more_sub2_btn_12).setOnClickListener(this);
        view.findViewById(R.id.id_fragment_more_sub2_btn_13).setOnClickListener(this);
    }

    /**
     * subPos is ignored; every call returns the same label.
     */
    public String getTitle(int subPos) {
        return "테마";
    }

    @Override
    public void loadData(int mainPos, int subPos, Object object) { }

    @Override
    public void onUpdateUI(int cmd, int judgement, String key, String value) { }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        String query = "";
        String title = "";
        // Only the fourteen buttons set up in onViewCreated use this listener, so each click
        // matches one case; without a match these defaults would be sent as an empty query, an
        // empty title and index 0.
        int titleIndex = 0;
        switch (id) {
            case R.id.id_fragment_more_sub2_btn_00 :
                titleIndex = 0;
                title = mTitle[titleIndex];
                // Each case sets the same three values: the index, mTitle at that index, and a
                // watch URL with a list parameter for that theme.
                query = "https://www.youtube.com/watch?v=NRrboXLQP9Y&list=PL5rkMpxC5Ex_c4F0YHBFpgLr1Lw_VXU0R";
                break;
            case R.id.id_fragment_more_sub2_btn_01 :
                titleIndex = 1;
                title = mTitle[titleIndex];
                query = "https://www.youtube.com/watch?v=2HK_s1TvOjU&list=PLcGh1-iiT2oaU-R9lFSkYjig0hwnFJZRR";
                break;
            case R.id.id_fragment_more_sub2_btn_02 :
                titleIndex = 2;
                title = mTitle[titleIndex];
                query = "https://www.youtube.com/watch?v=20dJlORvLWk&list=PLcGh1-iiT2oa85uLY6ZPe6-cIKGKXBiIA";
                break;
            case R.id.id_fragment_more_sub2_btn_03 :
                titleIndex = 3;
                title = mTitle[titleIndex];
                query = "https://www.youtube.com/watch?v=Nxuto7B30VM&list=PLcGh1-iiT2oYcU-9B1NyKWF5pjFOxGbIm";
                break;
            case R.id.id_fragment_more_sub2_btn_04 :
                titleIndex = 4;
                title = mTitle[titleIndex];
                query = "https://www.youtube.com/watch?v=o4m3KXQUTLs&list=PLcGh1-iiT2oa_dglKmTKRg2DSbDDa3hSs";
                break;
            case R.id.id_fragment_more_sub2_btn_05 :
                titleIndex = 5;
                title = mTitle[titleIndex];
                query = "https://www.youtube.com/watch?v=kwFGWAyrWQg&list=PLcGh1-iiT2oZKxkcocQGjQii1GpUO26gv";
                break;
            case R.id.id_fragment_more_sub2_btn_06 :
                titleIndex = 6;
                title = mTitle[titleIndex];
                query = "https://www.youtube.com/watch?v=p0z0GWwsLbQ&list=PLtxb4JMFA_WEZ4bnISrfzMpx_MpN_PN9-";
                break;
            case R.id.id_fragment_more_sub2_btn_07 :
                titleIndex = 7;
                title = mTitle[titleIndex];
                query = "https://www.youtube.com/watch?v=DmL9tD8qAtE&list=PLtxb4JMFA_WG_nXR4Orb55IQ1JQ6U8ka4";
                break;
            case R.id.id_fragment_more_sub2_btn_08 :
                titleIndex = 8;
                title = mTitle[titleIndex];
                query = "https://www.youtube.com/watch?v=-QsYAb_GMSc&list=PL5rkMpxC5Ex8_-ZJRE2Eb_ZJPG1eFjqNh";
                break;
            case R.id.id_fragment_more_sub2_btn_09 :
                titleIndex = 9;
                title = mTitle[titleIndex];
                query = "https://www.youtube.com/watch?v=IdFKoPVy8T0&list=PLcGh1-iiT2obV6ZrusK_VqperIOIB9_Fc";
                break;
            case R.id.id_fragment_more_sub2_btn_10 :
                titleIndex = 10;
                title = mTitle[titleIndex];
                query = "https://www.youtube.com/watch?v=IO1xwfuKXBc&list=PLcGh1-iiT2obUvRbvPlneCLbXtAVCAH0T";
                break;
            case R.id.id_fragment_more_sub2_btn_11 :
                titleIndex = 11;
                title = mTitle[titleIndex];
                query = "https://www.youtube.com/watch?v=56hmctfvywQ&list=PLcGh1-iiT2oYyojtA7ZR1i76VQwGPNtQG";
                break;
            case R.id.id_fragment_more_sub2_btn_12 :
                titleIndex = 12;
                title = mTitle[titleIndex];
                query = "https://www.youtube.com/watch?v=2_i0Yj3TjFU&list=PLcGh1-iiT2ob6qeVGXIJbzvklQtizIgnJ";
                break;
            case R.id.id_fragment_more_sub2_btn_13 :
                titleIndex = 13;
                title = mTitle[titleIndex];
                query = "https://www.youtube.com/watch?v=dVwxZV78Yvs&list=PL5rkMpxC5Ex_uz9TAYyXj5ck3_yONJsBG";
                break;
        }

        Intent intent = new Intent(ctx, ExtractorActivity.class);
        // "index" carries the same number used to pick the title; tapping btn_05, for example,
        // sends index 5 together with mTitle[5] and its own URL in "params".
        intent.putExtra("type", 0)
                .putExtra("params", query)
                .putExtra("title", title)
                .putExtra("index", titleIndex);

        // The launch goes through the host activity reached by ctx, using its startBaseActivity.
        ctx.startBaseActivity(intent);
    }
}
