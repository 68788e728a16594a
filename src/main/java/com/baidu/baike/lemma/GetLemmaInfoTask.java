/*
 * Turns a lemma's JSON into a LemmaInfo off the UI thread. The JSON is params[1] when that is
 * non-empty; otherwise it is what CommonUtil.getAsString returns for params[0]. The "lemma" object
 * fills a base-info map (ids and titles) and the "catalog" array is flattened into rows for
 * ContentsAdapter. Each title row is followed by its sub-title rows, and each row gets a page
 * number and an anchor. A parse failure is only printed, so callers may receive a LemmaInfo that
 * has the JSON but only part of the info or none of it. onPostExecute passes the result, along
 * with the showContents flag, to the context if it implements ILemmaInfoTask.
 */
package com.baidu.baike.lemma;

import android.content.Context;
import android.os.AsyncTask;

import com.baidu.android.util.CommonUtil;
import com.baidu.baike.lemma.dao.LemmaInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GetLemmaInfoTask extends AsyncTask<String, Void, LemmaInfo> {
    private Context mContext;
    private boolean mShowContentsOnExecute;

    public GetLemmaInfoTask(Context c, boolean showContents) {
        mContext = c;
        mShowContentsOnExecute = showContents;
    }

    @Override
    protected LemmaInfo doInBackground(String... params) {

        LemmaInfo lemmaInfo = new LemmaInfo();
        // params[0] must always be present. A params[1], if present, must be non-null because its
        // length is read.
        String jsonStr = (params.length > 1 && params[1].length() > 0) 
                ? params[1]
                : CommonUtil.getAsString(params[0]);
        // Null or blank input returns a LemmaInfo with nothing set.
        if (jsonStr != null && jsonStr.trim().length() > 0) {
            lemmaInfo.setJson(jsonStr);

            HashMap<String, Object> baseInfo = new HashMap<String, Object>();
            ArrayList<HashMap<String, Object>> dataList = new ArrayList<HashMap<String, Object>>();

            JSONTokener jsonParser = new JSONTokener(jsonStr);
            JSONObject json;
            try {
                // A top-level array or other non-object value throws ClassCastException, which is
                // caught below.
                json = (JSONObject) jsonParser.nextValue();
                JSONObject lemma = json.getJSONObject("lemma");

                // ID
                baseInfo.put("id", lemma.getInt("lemmaId"));
                // Any missing key aborts parsing here, and baseInfo is stored only after all four
                // keys are read.
                baseInfo.put("sub_id", lemma.getInt("subLemmaId"));
                baseInfo.put("title", lemma.getString("lemmaTitle"));
                baseInfo.put("sub_title", lemma.getString("subLemmaTitle"));
                lemmaInfo.setBaseInfo(baseInfo);

                // CATALOG
                // 检查是否有对应目录翻页和目录锚定所使用的anchor，假定"百科名片"会在0位上。
                JSONArray catalogArray = lemma.getJSONArray("catalog");
                // Anchors are numbered from 1 unless the first catalog entry is the "百科名片" card,
                // in which case they start at 0. For example, [百科名片, A] gives "0" and "1", while
                // [A, B] gives "1" and "2".
                int catalogOffsetLen = 1;
                String anchor;
                int pageNo;
                String title;
                for (int i = 0; i < catalogArray.length(); i++) {
                    JSONObject catalog = (JSONObject) catalogArray.get(i);

                    // Only index 0 is checked, and the title is compared ignoring case.
                    if (i == 0 && catalog.getString("titleName").equalsIgnoreCase("百科名片")) {
                        catalogOffsetLen = 0;
                    }

                    // <大标题>
                    HashMap<String, Object> bigTitle = new HashMap<String, Object>();
                    bigTitle.put(ContentsAdapter.KEY_TITLE, catalog.getString("titleName"));
                    bigTitle.put(ContentsAdapter.KEY_PAGE, catalog.getInt("pageno"));
                    bigTitle.put(ContentsAdapter.KEY_IS_SUB, false);
                    anchor = Integer.toString(i + catalogOffsetLen);
                    bigTitle.put(ContentsAdapter.KEY_ANCHOR, anchor);
                    if (catalog.has("isCard")) {
                        catalog.getInt("isCard");
                    }
                    dataList.add(bigTitle);

                    // <小标题>
                    JSONArray subArray = catalog.getJSONArray("sub");
                    for (int j = 0; j < subArray.length(); j++) {
                        JSONObject sub = (JSONObject) subArray.get(j);

                        HashMap<String, Object> mSubTitle = new HashMap<String, Object>();

                        title = sub.getString("titleName");
                        mSubTitle.put(ContentsAdapter.KEY_TITLE, title);
                        pageNo = sub.getInt("pageno");
                        mSubTitle.put(ContentsAdapter.KEY_PAGE, pageNo);
                        mSubTitle.put(ContentsAdapter.KEY_IS_SUB, true);
                        // Sub anchors are the parent's anchor, a dash, and a 1-based position.
                        // With offset 0, the first sub of entry 1 is "1-1".
                        anchor = (i + catalogOffsetLen) + "-" + (j + 1);
                        mSubTitle.put(ContentsAdapter.KEY_ANCHOR, anchor);
                        dataList.add(mSubTitle);
                    }
                }
                // Set only after the whole catalog parses, so any exception leaves the contents
                // unset.
                lemmaInfo.setContentsInfo(dataList);

            } catch (ClassCastException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return lemmaInfo;
    }

    @Override
    protected void onPostExecute(LemmaInfo result) {
        // A context that does not implement the interface gets no result.
        if (mContext instanceof ILemmaInfoTask) {
            ((ILemmaInfoTask) mContext).onGetLemmaInfoSuccess(result, mShowContentsOnExecute);
        }

    }

    /**
     * Implemented by the screen that started the task; refreshContents carries the flag given to
     * the constructor.
     */
    public interface ILemmaInfoTask {
        void onGetLemmaInfoSuccess(LemmaInfo lemmaInfo, boolean refreshContents);
    }
}
