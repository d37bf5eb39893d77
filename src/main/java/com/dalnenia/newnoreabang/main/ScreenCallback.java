/*
 * Routes callbacks from ads, stream resolving, page fetches and list rows to the screen that
 * asked, choosing the branch by classId and casting owner to the type that id expects. A pairing
 * of id and owner other than the listed ones throws ClassCastException at the first cast. For some
 * ids owner is another callback, such as an ActivitySearch$2 or the id-9 ScreenCallback, and the
 * screen is reached by following their owner fields. Page results arrive on the fetching thread,
 * so branches convert items there and post list changes to the UI thread.
 */
package com.dalnenia.newnoreabang.main;

import com.dalnenia.newnoreabang.AdMobListener;
import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;
import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.extractor.ExtractorListener;
import com.dalnenia.newnoreabang.extractor.ExtractorUrlListener;
import com.dalnenia.newnoreabang.main.fragment.FragmentHome;
import com.dalnenia.newnoreabang.main.fragment.FragmentHome$3;
import com.dalnenia.newnoreabang.main.fragment.FragmentInPlayer1;
import com.dalnenia.newnoreabang.main.fragment.FragmentInPlayer1$2;
import com.dalnenia.newnoreabang.main.fragment.FragmentInPlayer2;
import com.dalnenia.newnoreabang.main.fragment.FragmentInPlayer2$2;
import com.dalnenia.newnoreabang.main.fragment.FragmentInPlayer3;
import com.dalnenia.newnoreabang.main.fragment.FragmentInPlayer4;
import com.dalnenia.newnoreabang.main.fragment.FragmentMoreSub1;
import com.dalnenia.newnoreabang.main.fragment.FragmentMoreSub1$2;
import com.dalnenia.newnoreabang.model.RecentSearchModel;
import com.dalnenia.newnoreabang.model.YTModel;
import com.dalnenia.newnoreabang.model.YTModel4;

import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.InfoItem;

/**
 * One callback class for ads, stream URLs, list pages and list clicks; classId picks the branch
 * and the real type of owner. Ids a method does not list do nothing there.
 */
public final class ScreenCallback implements AdMobListener, ExtractorUrlListener, ExtractorListener, ListOnItemClickListener
{
  /**
   * Fixed at construction; every method reads it to choose its branch, so one instance serves only
   * one role.
   */
  public final int classId;
  /**
   * Its type depends on classId: ids 6, 11, 14 and 18 hold an ActivitySearch$2, id 8 holds an id-9
   * ScreenCallback, and the others a screen, fragment or another listener class.
   */
  public final Object owner;

  public ScreenCallback(int classId, Object owner)
  {
    this.classId = classId;
    this.owner = owner;
  }

  // 1: the ad before a song is done, so the song's stream is resolved next.
  @Override
  public final void onClose()
  {
    if(classId == 1)
    {
      final ActivityPlay play = (ActivityPlay)owner;
      // Clears the ad manager's background flag, then starts resolving the song's stream.
      play.mAppOpenAdManager.isBackground = false;
      ActivityPlay.resolveStream(play);
    }
  }

  @Override
  public final void onClick()
  {
    // A tap on the ad only clears the flag; the stream waits for onClose.
    if(classId == 1)
      ((ActivityPlay)owner).mAppOpenAdManager.isBackground = false;
  }

  /**
   * Nothing here waits on a load; the branches act on close or failure.
   */
  @Override
  public final void onLoad() { }

  // A failed ad goes on like a closed one; a failed stream shows the server's message; a failed
  // list fetch only hides the progress view.
  @Override
  public final void onFail(String msg)
  {
    switch(classId)
    {
      case 1:
        // Id 1 reuses onClose, so the song still starts when the ad fails.
        onClose();
        break;
      // Id 2 reaches ActivityPlay through the ActivityPlay$6 that started the resolve.
      case 2:
        ((ActivityPlay$6)owner).owner.dismissProgress();
        ((ActivityPlay$6)owner).owner.showAlert("", -1, msg);
        break;
      // Ids 6, 11, 14 and 18 are next-page loads: owner is the ActivitySearch$2 task, whose owner
      // is the listener holding the screen.
      case 6:
        ((ExtractorActivity$3)((ActivitySearch$2)owner).owner).owner.dismissProgress();
        break;
      // Id 8's owner is the id-9 callback that started it, so the fragment is two owner hops away.
      case 8:
        ((FragmentHome$3)((ScreenCallback)owner).owner).owner.dismissProgress();
        break;
      case 9:
        ((FragmentHome$3)owner).owner.dismissProgress();
        break;
      case 11:
        ((FragmentInPlayer1$2)((ActivitySearch$2)owner).owner).owner.dismissProgress();
        break;
      case 12:
        ((FragmentInPlayer1)owner).dismissProgress();
        break;
      case 14:
        ((FragmentInPlayer2$2)((ActivitySearch$2)owner).owner).owner.dismissProgress();
        break;
      case 15:
        ((FragmentInPlayer2)owner).dismissProgress();
        break;
      case 18:
        ((FragmentMoreSub1$2)((ActivitySearch$2)owner).owner).owner.dismissProgress();
        break;
      case 19:
        ((ActivityAllChinPL)owner).dismissProgress();
        break;
      case 20:
        ((FragmentMoreSub1)owner).dismissProgress();
        break;
      default:
        break;
    }
  }

  // 2: the resolved stream is played on the UI thread.
  @Override
  public final void onResponse(String url, String name)
  {
    // name is not used; the URL goes with this callback to ActivityPlay$8$1$1.
    if(classId == 2)
      ((ActivityPlay$6)owner).owner.runOnUiThread(new ActivityPlay$8$1$1(this, url));
  }

  // Runs on the network thread; each id posts the page's rows to its list with the UI refresh.
  @Override
  public final void onResponse(List<InfoItem> items)
  {
    switch(classId)
    {
      case 6:
        // Next page in ExtractorActivity; addVideoList itself posts the list change to the UI
        // thread.
        ExtractorActivity.addVideoList(((ExtractorActivity$3)((ActivitySearch$2)owner).owner).owner, items);
        break;

      // Second home row, loaded after the first.
      case 8:
        final FragmentHome sub = ((FragmentHome$3)((ScreenCallback)owner).owner).owner;
        // Converted here, off the UI thread; mHomeData2 is only changed inside the posted block.
        final ArrayList<YTModel> videos = new ArrayList<>();
        for(InfoItem item : items)
          videos.add(new YTModel(item.getThumbnails().get(0).getUrl(), item.getUrl(), item.getName()));
        sub.ctx.runOnUiThread(() -> {
          sub.mHomeData2.addAll(videos);
          // Runs ActivitySearch$2 id 4 with this callback as owner; the first row uses id 3.
          new ActivitySearch$2(4, this).run();
        });
        break;

      // First home row: five videos to a YTModel4, then the second row is fetched.
      case 9:
        final FragmentHome home = ((FragmentHome$3)owner).owner;
        final ArrayList<YTModel4> rows = new ArrayList<>();
        YTModel4 row = null;
        // Example: 12 items give three rows; items 0-4 and 5-9 fill two rows, items 10 and 11 fill
        // slots 1 and 2 of the third, and its slots 3 to 5 are left unassigned.
        for(int i = 0; i < items.size(); i++)
        {
          final InfoItem item = items.get(i);
          final String thumb = item.getThumbnails().get(0).getUrl();
          // row is never null here: i starts at 0, so case 0 creates a row before any other slot
          // is written.
          switch(i % 5)
          {
            case 0:
              row = new YTModel4();
              rows.add(row);
              row.thumbUrl1 = thumb; row.videoUrl1 = item.getUrl(); row.title1 = item.getName();
              break;
            case 1: row.thumbUrl2 = thumb; row.videoUrl2 = item.getUrl(); row.title2 = item.getName(); break;
            case 2: row.thumbUrl3 = thumb; row.videoUrl3 = item.getUrl(); row.title3 = item.getName(); break;
            case 3: row.thumbUrl4 = thumb; row.videoUrl4 = item.getUrl(); row.title4 = item.getName(); break;
            default: row.thumbUrl5 = thumb; row.videoUrl5 = item.getUrl(); row.title5 = item.getName(); break;
          }
        }
        // Rows are appended on the UI thread; the second-row fetch below does not wait for this
        // block.
        home.ctx.runOnUiThread(() -> {
          home.mHomeData1.addAll(rows);
          new ActivitySearch$2(3, this).run();
        });
        // Passing this as owner lets id 8 find the fragment through FragmentHome$3.
        home.wrapper.fetchPage("https://www.youtube.com/watch?v=6YxQGxq7Xfo&list=PL5rkMpxC5Ex_FQDhvcmVJiaiL6r7UhAm9",
                new ScreenCallback(8, this));
        break;

      // Ids 11 and 12, and likewise 14 and 15, are the next and first pages of the same player
      // tab.
      case 11:
        FragmentInPlayer1.addVideoList(((FragmentInPlayer1$2)((ActivitySearch$2)owner).owner).owner, items);
        break;
      case 12:
        FragmentInPlayer1.addVideoList((FragmentInPlayer1)owner, items);
        break;
      case 14:
        FragmentInPlayer2.addVideoList(((FragmentInPlayer2$2)((ActivitySearch$2)owner).owner).owner, items);
        break;
      case 15:
        FragmentInPlayer2.addVideoList((FragmentInPlayer2)owner, items);
        break;
      case 18:
        ((FragmentMoreSub1$2)((ActivitySearch$2)owner).owner).owner.addVideoItems(items);
        break;
      // Channel playlists, first page (NetworkTask 1) and next pages (ScreenTask 27).
      case 19:
        ActivityAllChinPL.addVideoItems((ActivityAllChinPL)owner, items);
        break;
      // More tab, first page.
      case 20:
        ((FragmentMoreSub1)owner).addVideoItems(items);
        break;
      default:
        break;
    }
  }

  @Override
  public final void onItemClick(int position, int idx, String type) { }

  @Override
  public final void onItemClick(int position, String type)
  {
    switch(classId)
    {
      // Recent query: "선택" searches it again, "삭제" removes it from RECENT_QUERY.
      case 4:
        final ActivitySearchFront front = (ActivitySearchFront)owner;
        // position indexes mSearchList; the same row serves both commands.
        final RecentSearchModel query = (RecentSearchModel)front.mSearchList.get(position);
        if("선택".equals(type))
        {
          front.etSearch.setText(query.title);
          front.goSearch();
        }
        else if("삭제".equals(type))
        {
          try
          {
            // Any error opening or deleting is swallowed; the recent list is reloaded either way.
            SQLiteHandler.INSTANCE.openSQLite(front);
            SQLiteHandler.INSTANCE.getWritable().delete("RECENT_QUERY", "recent_query=?", new String[]{query.title});
          }
          catch(Exception e) { }
          front.loadRecentQueries();
        }
        break;

      // Second home row: only "시작" is sent.
      case 7:
        if("시작".equals(type))
        {
          final FragmentHome home = (FragmentHome)owner;
          // The chosen song goes to firstSingItem before the ad, and ActivityPlay starts with it.
          GSController.INSTANCE.firstSingItem = (YTModel)home.mHomeData2.get(position);
          home.ctx.showAdIfAvailable();
        }
        break;

      // Player tabs: the hosting activity handles "시작", "예약" and "추가".
      case 10:
        final FragmentInPlayer1 p1 = (FragmentInPlayer1)owner;
        // No command check here: type goes as it is, with the row's song, to the fragment's ctx.
        p1.ctx.onItemClick(type, (YTModel)p1.mVideoList.get(position));
        break;
      case 13:
        final FragmentInPlayer2 p2 = (FragmentInPlayer2)owner;
        p2.ctx.onItemClick(type, (YTModel)p2.mVideoList.get(position));
        break;
      case 16:
        final FragmentInPlayer3 p3 = (FragmentInPlayer3)owner;
        p3.ctx.onItemClick(type, (YTModel)p3.mVideoList.get(position));
        break;
      case 17:
        final FragmentInPlayer4 p4 = (FragmentInPlayer4)owner;
        p4.ctx.onItemClick(type, (YTModel)p4.mVideoList.get(position));
        break;
      default:
        break;
    }
  }
}
