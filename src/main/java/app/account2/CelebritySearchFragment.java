package app.account2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthSearchEntry;
import com.baidu.eureka.page.authentication.AuthSearchViewModel;
import com.baidu.kc.framework.base.BaseFragment;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.LemmaDetail;

import app.databinding.FragmentAuthSearchBinding;
import app.toast2.ToastUtil;

/**
 * Finds the lemma of the person to certify (lemma/list by the typed words, starting from
 * "key_search_word") and hands the one tapped back to the certification form (AuthActionHandler).
 */
public class CelebritySearchFragment extends BaseFragment<FragmentAuthSearchBinding, AuthSearchViewModel> {
    private final EntryAdapter adapter = new EntryAdapter();
    private View emptyView;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_auth_search;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        View root = binding.getRoot();
        emptyView = root.findViewById(R.id.auth_search_empty);
        RecyclerView list = root.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        root.findViewById(R.id.auth_search_bar_cancel).setOnClickListener(v -> getActivity().finish());
        EditText input = root.findViewById(R.id.auth_search_bar_edittext);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        String word = getArguments() != null ? getArguments().getString("key_search_word") : null;
        if (!TextUtils.isEmpty(word)) {
            input.setText(word);
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.resultHolder.results.observe(this, result -> {
            EditText input = binding.getRoot().findViewById(R.id.auth_search_bar_edittext);
            if (!TextUtils.equals(result.resultKeyword, input.getText().toString().trim())) {
                return;
            }
            if (result.errorCode == ErrorCode.SUCCESS) {
                viewModel.entries.clear();
                viewModel.entries.addAll(result.resultEntries);
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(viewModel.entries.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                ToastUtil.showShort(getActivity(), "搜索失败，请重试");
            }
        });
    }

    private void search(String words) {
        if (TextUtils.isEmpty(words.trim())) {
            viewModel.entries.clear();
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
        } else {
            viewModel.search(words.trim(), false);
        }
    }

    /** The lemma tapped goes back to the form. */
    private void pick(LemmaDetail lemma) {
        Intent data = new Intent();
        data.putExtra(AuthActionHandler.KEY_LEMMA_ID, lemma.lemmaId);
        data.putExtra(AuthActionHandler.KEY_LEMMA_TITLE, lemma.lemmaTitle);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    private class EntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_auth_search_entry, parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AuthSearchEntry entry = viewModel.entries.get(position);
            LemmaDetail lemma = entry.lemmaDetail.get();
            ((TextView) holder.itemView.findViewWithTag("binding_1")).setText(lemma.lemmaTitle);
            ((TextView) holder.itemView.findViewWithTag("binding_2")).setText(lemma.lemmaDesc);
            holder.itemView.setOnClickListener(v -> pick(lemma));
        }

        @Override
        public int getItemCount() {
            return viewModel.entries.size();
        }
    }
}
