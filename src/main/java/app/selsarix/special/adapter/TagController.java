package app.selsarix.special.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.SpecialHomeViewModel;
import com.baidu.kc.network.ContentTagListV1;
import com.baidu.kc.network.ContentTagV1;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;

import app.databinding.SpecialClassroomBinding;

/**
 * 上课内容标签栏：每个标签一个文字，选中的标签着色；点击标签后列表回到顶部，并通过
 * tagSelectCommand 按该标签重新加载。
 */
public class TagController {
    public SpecialClassroomBinding binding;
    public VSRecyclerView recyclerView;
    public SpecialHomeViewModel viewModel;
    public String selectedTag;

    public TagController(VSRecyclerView recyclerView, SpecialHomeViewModel viewModel) {
        this.recyclerView = recyclerView;
        this.viewModel = viewModel;
        binding = DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()),
                R.layout.layout_special_classroom, null, false);
        binding.setViewModel(viewModel);
    }

    public View getTagView() {
        return binding.getRoot();
    }

    /**
     * Rebuilds the tags; the list's selectedTagName, when set, becomes the selection. load says
     * whether the selected tag's lessons are loaded again.
     */
    public void setTagList(Context context, ContentTagListV1 tagList, boolean load) {
        binding.tagContainer.removeAllViews();
        if (tagList == null || tagList.tagList == null) {
            return;
        }
        if (!TextUtils.isEmpty(tagList.selectedTagName)) {
            selectedTag = tagList.selectedTagName;
        }
        int padding = context.getResources().getDimensionPixelSize(R.dimen.lesson_tag_item_padding);
        for (ContentTagV1 tag : tagList.tagList) {
            TextView view = new TextView(context);
            view.setText(tag.name);
            view.setTag(tag.name);
            view.setPadding(padding, padding, padding, padding);
            view.setOnClickListener(new ThumbTagClickListener(this, tag));
            binding.tagContainer.addView(view);
        }
        selectTag(selectedTag, load);
    }

    public void onTagClick(ContentTagV1 tag, View v) {
        selectTag(tag.name, true);
    }

    public void selectTag(String tagName, boolean load) {
        selectedTag = tagName;
        for (int i = 0; i < binding.tagContainer.getChildCount(); i++) {
            TextView child = (TextView) binding.tagContainer.getChildAt(i);
            boolean selected = TextUtils.equals(tagName, (String) child.getTag());
            child.setSelected(selected);
            child.setTextColor(selected ? Color.parseColor("#6487FA") : Color.parseColor("#666666"));
        }
        if (load) {
            recyclerView.scrollToPosition(0);
            viewModel.tagSelectCommand.execute(tagName);
        }
    }
}
