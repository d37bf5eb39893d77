/*
 * Lists six key-change MR playlists and launches ExtractorActivity for the tapped one, in the same
 * way as the theme screen but with one fixed title instead of a title per row. onViewCreated wires
 * ll1 to ll6 to this fragment, and onClick turns the tapped id into an index and a playlist URL.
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

public class FragmentMoreSub4 extends BaseFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558499, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.ll1).setOnClickListener(this);
        view.findViewById(R.id.ll2).setOnClickListener(this);
        view.findViewById(R.id.ll3).setOnClickListener(this);
        view.findViewById(R.id.ll4).setOnClickListener(this);
        view.findViewById(R.id.ll5).setOnClickListener(this);
        view.findViewById(R.id.ll6).setOnClickListener(this);

    }

    @Override
    public String getTitle(int index) {
        // The tab title is constant and does not depend on index.
        return "키 변경";
    }

    @Override
    public void loadData(int startPos, int max, Object extra) {

    }

    @Override
    public void onUpdateUI(int total, int max, String keyword, String itemId) {

    }

    @Override
    public void onClick(View v) {
        // Zero and an empty URL remain only if an unlisted view calls in, and all six registered
        // rows have a case.
        int type = 0;
        String url = "";

        switch (v.getId()) {
            // Row ids map one to one onto indexes 0 to 5, so ll4 sends index 3.
            case R.id.ll1: {
                type = 0;
                url = "https://www.youtube.com/watch?v=3duS7p-H6KQ&list=PL5rkMpxC5Ex8tdroQp2WDyclFGRvB2jGt";
                break;
            }
            case R.id.ll2: {
                type = 1;
                url = "https://www.youtube.com/watch?v=rxgNUR-H01A&list=PL5rkMpxC5Ex-ZpJY7lzBUuYvV7Lz7AnM8";
                break;
            }
            case R.id.ll3: {
                type = 2;
                url = "https://www.youtube.com/watch?v=ojP47dy136o&list=PL5rkMpxC5Ex_6FLcrRg1jQ0WBeMlY6v-l";
                break;
            }
            case R.id.ll4: {
                type = 3;
                url = "https://www.youtube.com/watch?v=aZtiRXaJsL8&list=PL5rkMpxC5Ex-iqVzOjMf5N5dQyVTFOH93";
                break;
            }
            case R.id.ll5: {
                type = 4;
                url = "https://www.youtube.com/watch?v=oPIVgo2k33w&list=PL5rkMpxC5Ex-Y4BtJVwggHnOXJwXHv5gm";
                break;
            }
            case R.id.ll6: {
                type = 5;
                url = "https://www.youtube.com/watch?v=Z3BXkjsCZvM&list=PL5rkMpxC5Ex8d_tF1USCV7IRjsyKU1e6-";
                break;
            }
        }
        // Every row sends the same literal title, so only "index" and "params" tell the rows
        // apart, and "type" is always 0.
        ctx.startBaseActivity(new Intent(ctx, ExtractorActivity.class).putExtra("type", 0).putExtra("params", url).putExtra("title", "MR 키변경").putExtra("index", type));
    }

}
