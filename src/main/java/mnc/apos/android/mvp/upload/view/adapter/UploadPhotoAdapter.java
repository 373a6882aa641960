/*
 * Shows the names from a list of UploadPhotoModel as selectable tag chips in a RecyclerView.
 * Binding a row sets its text and a click handler. A click stores the row's position in row_index,
 * then notifyDataSetChanged rebinds every row so only that row gets the highlighted background,
 * and finally the name is passed to the registered listener. setOnClickListener must be called
 * before any tag is tapped, because the click handler calls the listener with no null check.
 */
package mnc.apos.android.mvp.upload.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import mnc.apos.android.R;
import mnc.apos.android.mvp.upload.model.UploadPhotoModel;

public class UploadPhotoAdapter extends RecyclerView.Adapter {

    /**
     * Holds the position of the last tapped row; -1 means nothing is selected, since no adapter
     * position equals it.
     */
    private int row_index = -1;
    private Context mContext;
    private List<UploadPhotoModel> tagModel;
    private View mView;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void getStringClick(String str);
    }

    public UploadPhotoAdapter(Context mContext, List<UploadPhotoModel> list) {
        this.mContext = mContext;
        this.tagModel = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_upload, parent, false);
        return new UploadPhotoAdapter.ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final UploadPhotoAdapter.ViewHolder tag = (ViewHolder) holder;
        final UploadPhotoModel data = tagModel.get(position);

        tag.mTvTag.setText(data.getName());
        tag.mTvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, and the full refresh repaints the
                // previously selected row back to the plain background.
                row_index = position;
                notifyDataSetChanged();
                listener.getStringClick(data.getName());
            }
        });

        // Both branches set a background because a recycled holder may still carry another row's
        // highlight.
        if (row_index == position) {
            tag.mTvTag.setBackground(mContext.getResources().getDrawable(R.drawable.rounded));
        } else {
            tag.mTvTag.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_tag));
        }
    }

    @Override
    public int getItemCount() {
        return tagModel.size();
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag_upload)
        public TextView mTvTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
