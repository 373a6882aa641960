/*
 * Renders a list of Index menu entries as rows, each showing the entry's icon through Glide next
 * to its title. Tapping anywhere on a row's container passes that entry's title to the listener
 * given with setOnClickListener, so the title is what tells the receiver which action was chosen.
 * The list is held by reference, so the caller fills it and then notifies the adapter.
 */
package mnc.apos.android.mvp.index.view.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import mnc.apos.android.R;
import mnc.apos.android.mvp.index.model.Index;

public class IndexAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<Index> mIndexData;
    private View mView;
    private OnItemClickListener listener;

    public IndexAdapter(Context context, List<Index> indexData) {
        mContext = context;
        mIndexData = indexData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent but not attached to it, since RecyclerView
        // attaches rows itself.
        mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_index, viewGroup, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final Index data = mIndexData.get(position);

        Glide.with(mContext).load(data.getIcon()).into(holder.mIvIcon);
        holder.mTvIndex.setText(data.getTitle());

        // The click handler captures the entry for this position; a recycled holder gets a new
        // handler on its next bind, so a tap reports the title currently shown.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.getActionClick(data.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is read from the shared list on every call.
        return mIndexData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_item)
        public ConstraintLayout mLayout;

        @BindView(R.id.iv_icon_index)
        public ImageView mIvIcon;

        @BindView(R.id.tv_index)
        public TextView mTvIndex;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void getActionClick(String action);
    }
}
