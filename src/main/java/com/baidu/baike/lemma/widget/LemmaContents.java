/*
 * Implements a slide-in table of contents drawn over an Activity. The constructor converts a 250
 * dp slide width to pixels and finds the view group that holds the content view. show inflates the
 * menu layout into that group on demand, slides the content right and the menu in from the left,
 * and disables focusable content views. hide reverses both slides and detaches the menu when its
 * animation ends, unless show ran again in between. menuShown records the intended state, and fill
 * binds catalog entries whose clicks run a jump script in the DetailActivity and then close the
 * menu.
 */
package com.baidu.baike.lemma.widget;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.baidu.baike.R;
import com.baidu.baike.lemma.ContentsAdapter;
import com.baidu.baike.lemma.DetailActivity;
import com.baidu.mobstat.StatService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class LemmaContents {

    private View menu;
    private ViewGroup parent;
    Activity activity;
    private View content;
    /**
     * Slide distance in pixels, converted once from 250 dp; at density 2.0 this is 500 px, used
     * both as the content's shift and as the menu's starting offset.
     */
    private int menuSize;
    private boolean menuShown = false;
    /**
     * Status bar height in pixels, fetched lazily by show(); 0 means not fetched yet or the lookup
     * failed, so show() retries it, while show(false) from checkEnabled uses whatever is stored.
     */
    private int statusHeight = 0;

    public LemmaContents(Activity base) {
        activity = base;
        menuSize = dpToPx(250, activity);

        content = activity.findViewById(android.R.id.content);
        ViewParent rootParent = content.getParent();
        // When the content's parent is a FrameLayout the menu is added beside the content;
        // otherwise it goes one level higher, into the grandparent.
        if (rootParent instanceof FrameLayout) {
            parent = (FrameLayout) rootParent;
        } else {
            parent = (ViewGroup) rootParent.getParent();
        }
    }

    /**
     * 初始化Menu
     */
    private void initMenu() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        menu = inflater.inflate(R.layout.lemma_contents, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.LEFT);
        // The top margin keeps the menu below the status bar, using statusHeight as it stands when
        // the menu is inflated.
        params.setMargins(0, statusHeight, 0, 0);
        menu.setLayoutParams(params);
        parent.addView(menu);

        menu.findViewById(R.id.overlay).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hide();
            }
        });

        // Consumes clicks on the title so they do not reach the overlay.
        menu.findViewById(R.id.contents_title_layout).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
    }

    /**
     * set the Disable enable state
     * 
     * @param vg
     */
    public static void enableDisableViewGroup(ViewGroup vg, boolean state) {
        // Recurses through every nested ViewGroup, changing only focusable children; non-focusable
        // children keep their enabled state, but their own children are still visited.
        final int count = vg.getChildCount();
        for (int i = 0; i < count; ++i) {
            final View child = vg.getChildAt(i);
            if (child.isFocusable()) {
                child.setEnabled(state);
            }
            if (child instanceof ViewGroup) {
                enableDisableViewGroup((ViewGroup) child, state);
            }else if(child instanceof ListView) {
                if (child.isFocusable()) {
                    child.setEnabled(state);
                }
                final ListView list = (ListView)child;
                int childCount = list.getChildCount();
                for(int y=0;y<childCount;++y) {
                    if(child.isFocusable()) {
                        list.getChildAt(y).setEnabled(false);
                    }
                }
            }
        }

    }

    private void enableContent(boolean state) {
        enableDisableViewGroup((ViewGroup) parent.findViewById(android.R.id.content), state);
    }

    public void show() {
        if (statusHeight == 0) {
            statusHeight = getStatuBarHeight();
        }
        show(true);
    }

    public void show(boolean animate) {
        // Inflates again when there is no menu yet or when hide() has detached it after its
        // animation, so each show after a finished hide adds a fresh menu view.
        if (menu == null || menu.getParent() == null) {
            initMenu();
        }

        TranslateAnimation slide = buildAnimation(0, menuSize, 0, 0);
        if (!animate) {
            slide.setDuration(0);
        }

        content.startAnimation(slide);
        // Fill-after keeps the content drawn at the shifted position once the slide ends; the
        // menu's slide ends at offset 0 and needs no fill.
        slide.setFillAfter(true);

        slide = buildAnimation(-menuSize, 0, 0, 0);
        if (!animate) {
            slide.setDuration(0);
        }
        menu.startAnimation(slide);
        // A TranslateAnimation moves only the drawing, not the views' touch areas, so the
        // focusable content views are disabled while the menu covers them.
        enableContent(false);
        menuShown = true;
    }

    public void hide() {
        TranslateAnimation slide = buildAnimation(0, -menuSize, 0, 0);
        // Captures the current menu view, so the end callback removes the view that this hide slid
        // out even if show() inflates a new one later.
        final View closing = menu;
        slide.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Skips removal when show() ran during the 300 ms slide, so a reopened menu is not
                // detached.
                if (!menuShown) {
                    parent.removeView(closing);
                }
            }
        });
        menu.startAnimation(slide);

        slide = buildAnimation(menuSize, 0, 0, 0);
        content.startAnimation(slide);

        enableContent(true);
        menuShown = false;
    }

    private int getStatuBarHeight() {
        int result = 0;
        try {
            // Reads the platform's internal status_bar_height dimension id by reflection and
            // converts it to pixels; any failure is printed and leaves the result at 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = activity.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static int dpToPx(int dp, Context context) {
        // Example: 250 dp at density 1.5 gives 375.0, which becomes 375 px; the cast drops any
        // fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    private TranslateAnimation buildAnimation(int fromX, int toX, int fromY, int toY) {
        TranslateAnimation slide = new TranslateAnimation(fromX, toX, fromY, toY);
        slide.setDuration(300);
        return slide;
    }

    public boolean isShown() {
        return menuShown;
    }

    private ListView mContentsList;
    /**
     * Each call builds a new adapter over the given entries and registers the click listener
     * again.
     */
    public void fill(ArrayList<HashMap<String, Object>> contents) {
      mContentsList = (ListView) activity.findViewById(R.id.contents_listview);
      mContentsList.setOnItemClickListener(contentsItemClickListener);
      ContentsAdapter adapter = new ContentsAdapter(activity, contents);
      mContentsList.setAdapter(adapter);
    }

    /**
     * Jumps to the clicked catalog entry.
     */

    OnItemClickListener contentsItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

          // Anchor and page both come from the adapter at the same position, so they describe the
          // clicked row.
          String anchor = ((ContentsAdapter)parent.getAdapter()).getAnchor(position);
          int page = ((ContentsAdapter)parent.getAdapter()).getPage(position);

          // Escape the anchor so it stays inside the JavaScript string literal.
          if (anchor != null) {
            // Backslashes are doubled first, so the backslashes added before quotes are not
            // doubled again, e.g. a'b becomes a\'b; a null anchor is left as is and joins the
            // script as the text null.
            anchor = anchor.replace("\\", "\\\\").replace("'", "\\'");
          }
          ((DetailActivity) activity).runJavaScript("MBK.Client.jumpCatalog(" + page + ",'" + anchor + "')");
          // Closing after the jump re-enables the content and detaches the menu once the slide
          // ends.
          hide();
          StatService.onEvent(activity, "contentsJump", "contentsJump");

        }
    };

    public void checkEnabled() {
      // Runs show(false) only while the menu is marked open. This re-adds the menu if it is
      // detached and disables the content again.
      if (menuShown) {
        show(false);
      }
    }

}
