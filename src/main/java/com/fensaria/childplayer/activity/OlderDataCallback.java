/*
 * Handles the reply to a request for older articles on behalf of HomeActivity, and reads and
 * changes that activity's fields directly. The no-argument override turns the refresh button off.
 * The String override parses the JSON reply. For each article whose id is not yet in videoList, it
 * appends the article, counts it in newCount and passes it to appData.insertVideo. Once a list has
 * been read, it advances the shared static page counter. The String and Throwable overrides both
 * end by sending empty message 11 to the activity's handler, so that message follows success, a
 * parse failure or an error alike.
 */
package com.fensaria.childplayer.activity;

import com.fensaria.childplayer.R;
import com.fensaria.childplayer.model.Article;
import com.ta.util.b_2;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OlderDataCallback extends com.ta.util.e.f
{

    final HomeActivity homeActivity;

    OlderDataCallback(HomeActivity homeActivity)
    {
        this.homeActivity = homeActivity;
    }

    @Override
    public void a()
    {
        super.a();
        // Both clickability and enabled state are switched off; nothing in this class switches
        // them back on.
        homeActivity.refreshButton.setClickable(false);
        homeActivity.refreshButton.setEnabled(false);
    }

    @Override
    public void a(String response)
    {
        super.a(response);
        // A null response shows the no-internet message instead of parsing, and message 11 is
        // still sent below.
        if (response == null)
        {
            homeActivity.showMessage(homeActivity.getString(R.string.errorInternet));
        } else
        {
            try
            {
                JSONObject json = new JSONObject(response);
                // isNull is true for a missing key as well as a JSON null, so either case leaves
                // videoList, newCount and page unchanged.
                if (!json.isNull("list"))
                {
                    JSONArray list = json.getJSONArray("list");
                    b_2.b("==getOlderData.jSONArrayList==", list.toString());
                    int i = 0;
                    while (i < list.length()) 
                    {
                        Article article = new Article(list.getJSONObject(i));
                        if (article != null)
                        {
                            // skip articles that are already in the list
                            boolean found = false;
                            // Matching is by id only. Articles added earlier in this same batch
                            // are already in videoList, so repeats within one response are
                            // skipped too.
                            Iterator iterator = homeActivity.videoList.iterator();
                            do
                            {
                                if (!iterator.hasNext())
                                {
                                    break;
                                }
                                Article listed = (Article)iterator.next();
                                if (article.getId().equals(listed.getId()))
                                {
                                    found = true;
                                }
                            } while (true);
                            // Only appended articles raise newCount: a reply of three articles
                            // where one id is already listed raises it by 2.
                            if (!found)
                            {
                                homeActivity.newCount++;
                                homeActivity.videoList.add(article);
                                // insertVideo also skips rows whose video_sid already exists, so
                                // the database is deduplicated independently of videoList.
                                homeActivity.appData.insertVideo(article);
                            }
                        }
                        i++;
                    }
                    // page is static, so it is shared by all HomeActivity instances. It rises once
                    // per reply that holds a list, even when the list is empty or every article
                    // was already present.
                    HomeActivity.page++;
                }
            }
            catch (JSONException e)
            {
                // A parse error part-way through keeps the articles already added but skips the
                // page increment.
                e.printStackTrace();
            }
        }
        homeActivity.handler.sendEmptyMessage(11);
    }

    @Override
    public void a(Throwable throwable)
    {
        super.a(throwable);
        homeActivity.handler.sendEmptyMessage(11);
    }




}
