/*
 * Supplies list rows that show an ImgTextItemViewModel through data binding and open its lesson on
 * tap. onCreateViewHolder inflates the row through DataBindingUtil, which lets bindItem later
 * recover the same binding from itemView. onBindViewHolder casts the holder and item and hands
 * them to bindItem, which pushes the model into the binding and installs a fresh
 * HtmlItemClickListener. That listener reads the stored Context through the static getContext to
 * start the page it opens. Each binding and creation method first offers the call to $ic and runs
 * its own body only when that returns null.
 */
package app.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.ItemProvider;
import app.databinding.ImgTextItemBinding2;

import com.baidu.baike.R;
import com.baidu.eureka.page.user.mine.ImgTextItemViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class HtmlItemAdapter extends ItemProvider {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    /**
     * The Context that clicks use to start pages; HtmlItemClickListener reaches it through
     * getContext.
     */
    public Context context;

    /**
     * Holder with no fields of its own. bindItem reaches the row's binding through itemView, so
     * nothing needs caching here.
     */
    public class HtmlItemViewHolder extends RecyclerView.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * super(view) must run first, so the interceptor block here acts only after itemView is
         * set. No return is needed because nothing follows it.
         */
        public HtmlItemViewHolder(View view) {
            super(view);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{HtmlItemAdapter.this, view};
                interceptable.invokeUnInit(65536, newInitContext);
                if ((newInitContext.flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }
    }

    public HtmlItemAdapter(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.context = context;
    }

    /**
     * Static accessor that HtmlItemClickListener uses to reach the adapter's Context. It does no
     * null check, so a null adapter throws NullPointerException.
     */
    public static Context getContext(HtmlItemAdapter htmlItemAdapter) {
        return htmlItemAdapter.context;
    }

    public void bindItem(@NonNull HtmlItemViewHolder htmlItemViewHolder, @NonNull ImgTextItemViewModel imgTextItemViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048579, this, htmlItemViewHolder, imgTextItemViewModel) == null) {
            // getBinding finds the binding because onCreateViewHolder inflated this row through
            // DataBindingUtil, which ties the binding to the root view.
            ImgTextItemBinding2 mineHtmlItemBinding = (ImgTextItemBinding2) DataBindingUtil.getBinding(htmlItemViewHolder.itemView);
            if (mineHtmlItemBinding != null) {
                mineHtmlItemBinding.setViewModel(imgTextItemViewModel);
                // executePendingBindings applies the new model at once rather than on the next
                // frame, so a recycled row does not briefly show the previous item's data.
                mineHtmlItemBinding.executePendingBindings();
            }
            // A new listener is set on every bind because recycled rows get rebound to other
            // items. It captures this adapter and the current model, so a tap acts on the item now
            // shown.
            mineHtmlItemBinding.getRoot().setOnClickListener(new HtmlItemClickListener(this, imgTextItemViewModel));
        }
    }

    @Override // app.ui.recycler.ItemProvider
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, viewHolder, obj) == null) {
            // Both casts assume the rows were created by this provider and the items are
            // ImgTextItemViewModel instances. Anything else throws ClassCastException.
            bindItem((HtmlItemViewHolder) viewHolder, (ImgTextItemViewModel) obj);
        }
    }

    @Override // app.ui.recycler.ItemProvider
    @NonNull
    public HtmlItemViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // A non-null interceptor result supplies the holder directly, and no layout is inflated.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048577, this, layoutInflater, viewGroup)) != null) {
            return (HtmlItemViewHolder) invokeLL.objValue;
        }
        // attachToParent is false because RecyclerView adds the row to its parent itself. The
        // parent is still passed so the root's layout params are built against it.
        ImgTextItemBinding2 mineHtmlItemBinding = (ImgTextItemBinding2) DataBindingUtil.inflate(layoutInflater, R.layout.layout_mine_item_html, viewGroup, false);
        return new HtmlItemViewHolder(mineHtmlItemBinding.getRoot());
    }
}
