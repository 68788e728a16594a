package app.account2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthOverseasViewModel;
import com.baidu.kc.imageloader.ImageLoaderHelper;

import java.util.List;

/**
 * The proof pictures of the overseas certification (OverseasAuthFragment), one slot per
 * certificate item under the form's header: empty (tap to pick), uploading, failed (retry) or
 * uploaded (the picture, with a close mark that removes it).
 */
public class CertificateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /** What the slots ask of their page. */
    public interface CertificateActionListener {
        void onPickPicture(AuthOverseasViewModel.CertificateItem item);

        void onRetryUpload(AuthOverseasViewModel.CertificateItem item);

        void onRemove(AuthOverseasViewModel.CertificateItem item);
    }

    private final List<AuthOverseasViewModel.CertificateItem> items;
    private final CertificateActionListener listener;
    private View headerView;

    public CertificateAdapter(List<AuthOverseasViewModel.CertificateItem> items, CertificateActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    /** The close mark of an uploaded picture. */
    public void onDeleteClick(AuthOverseasViewModel.CertificateItem item, View view) {
        listener.onRemove(item);
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return headerCount() + items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == TYPE_HEADER ? headerView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_auth_certificate_view, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        AuthOverseasViewModel.CertificateItem item = items.get(position - headerCount());
        View slot = holder.itemView;
        ((TextView) slot.findViewById(R.id.certificate_desc)).setText(item.label);
        ImageView picture = slot.findViewById(R.id.certificate_img);
        boolean uploaded = item.picture != null;
        boolean uploading = item.uploaded;
        boolean failed = item.selected && !item.uploaded;
        picture.setVisibility(uploaded ? View.VISIBLE : View.GONE);
        if (uploaded) {
            ImageLoaderHelper.Companion.getLazyInstance().loadImage(slot.getContext(), item.picture.picUrl, picture);
        }
        slot.findViewById(R.id.certificate_add).setVisibility(uploaded || uploading || failed ? View.GONE : View.VISIBLE);
        slot.findViewById(R.id.certificate_uploading).setVisibility(uploading ? View.VISIBLE : View.GONE);
        slot.findViewById(R.id.certificate_upload_fail).setVisibility(failed ? View.VISIBLE : View.GONE);
        slot.findViewById(R.id.certificate_close).setVisibility(uploaded ? View.VISIBLE : View.GONE);
        slot.findViewById(R.id.certificate_close).setOnClickListener(new ClassroomItemActions(this, item));
        slot.findViewById(R.id.certificate_upload_fail_btn).setOnClickListener(v -> listener.onRetryUpload(item));
        slot.setOnClickListener(uploaded || uploading || failed ? null : v -> listener.onPickPicture(item));
    }
}
