/*
 * Supplies list rows that show an ImgTextItemViewModel through the PDF item layout and open the
 * lesson's PDF on tap. onCreateViewHolder inflates that layout through DataBindingUtil, and
 * onBindViewHolder casts the holder and item for bindItem. bindItem recovers the binding from the
 * row view, applies the model immediately and installs a new PdfItemClickListener. The stored
 * Context is handed to that listener through the static getContext. Each binding and creation
 * method checks $ic first and falls back to its own body when the interceptor returns null.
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
import app.databinding.MinePdfItemBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.user.mine.ImgTextItemViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PdfItemAdapter extends ItemProvider {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    /**
     * The Context that PdfItemClickListener uses, through getContext, to start the PDF screen.
     */
    public Context context;

    /**
     * Keeps no state. The binding is looked up from itemView when a row is bound.
     */
    public class PdfItemViewHolder extends RecyclerView.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * The interceptor can act only after super(view) has stored itemView. Nothing follows, so
         * the missing return changes nothing.
         */
        public PdfItemViewHolder(View view) {
            super(view);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{PdfItemAdapter.this, view};
                interceptable.invokeUnInit(65536, newInitContext);
                if ((newInitContext.flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }
    }

    public PdfItemAdapter(Context context) {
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
     * Static accessor for the listener. It does no null check on the adapter passed in.
     */
    public static Context getContext(PdfItemAdapter pdfItemAdapter) {
        return pdfItemAdapter.context;
    }

    public void bindItem(@NonNull PdfItemViewHolder pdfItemViewHolder, @NonNull ImgTextItemViewModel imgTextItemViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048579, this, pdfItemViewHolder, imgTextItemViewModel) == null) {
            // The lookup succeeds because the row root was inflated through DataBindingUtil in
            // onCreateViewHolder.
            MinePdfItemBinding minePdfItemBinding = (MinePdfItemBinding) DataBindingUtil.getBinding(pdfItemViewHolder.itemView);
            if (minePdfItemBinding != null) {
                minePdfItemBinding.setViewModel(imgTextItemViewModel);
                // Flushes the bindings now so a reused row shows the new lesson in the same frame
                // instead of the old one.
                minePdfItemBinding.executePendingBindings();
            }
            // The listener is replaced on every bind so that, after recycling, a tap uses the
            // model now bound rather than an earlier one.
            minePdfItemBinding.getRoot().setOnClickListener(new PdfItemClickListener(this, imgTextItemViewModel));
        }
    }

    @Override // app.ui.recycler.ItemProvider
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, viewHolder, obj) == null) {
            // The casts expect rows made by this provider and ImgTextItemViewModel items. Other
            // types throw ClassCastException.
            bindItem((PdfItemViewHolder) viewHolder, (ImgTextItemViewModel) obj);
        }
    }

    @Override // app.ui.recycler.ItemProvider
    @NonNull
    public PdfItemViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // When the interceptor returns a result, its objValue is the holder, and no inflation
        // happens.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048577, this, layoutInflater, viewGroup)) != null) {
            return (PdfItemViewHolder) invokeLL.objValue;
        }
        // The parent is passed so layout params resolve against it, and attachToParent stays false
        // because RecyclerView attaches rows itself.
        MinePdfItemBinding minePdfItemBinding = (MinePdfItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.layout_mine_item_pdf, viewGroup, false);
        return new PdfItemViewHolder(minePdfItemBinding.getRoot());
    }
}
