/*
 * Shows a list of Photo records as rows, each loading the photo's image with Glide and showing its
 * date below it. The adapter keeps a reference to the caller's list rather than a copy, so changes
 * to that list appear only after the caller notifies the adapter. Tapping a row's image passes
 * that photo's image value to the listener given through setOnClickListener, which has to be set
 * before the first tap.
 */
package mnc.apos.android.mvp.history.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import mnc.apos.android.R;
import mnc.apos.android.api.models.Photo;

public class HistoryAdapter extends RecyclerView.Adapter {

    private View mView;
    private Context mContext;
    private List<Photo> dataHistory;
    private OnItemClickListener listener;

    public HistoryAdapter(Context mContext, List<Photo> dataHistory) {
        this.mContext = mContext;
        this.dataHistory = dataHistory;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_history, viewGroup, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The photo is final so the click handler created below reads this row's record; when a
        // recycled holder is bound again, the handler is replaced with one for the new row.
        final Photo photo = dataHistory.get(i);

        // The same placeholder drawable is shown while the image loads and also when loading
        // fails.
        RequestOptions myOptions = new RequestOptions();
        myOptions.placeholder(R.drawable.placeholder);
        myOptions.error(R.drawable.placeholder);

        Glide.with(mContext)
                .setDefaultRequestOptions(myOptions)
                .load(photo.getPhoto())
                .into(holder.mIvHistory);

        holder.mTvHistoryDate.setText(photo.getDate());
        holder.mIvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.getImageClick(photo.getPhoto());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the live size of the shared list on each call, so the row count follows whatever
        // the caller has put in it.
        return dataHistory.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_history)
        protected ImageView mIvHistory;

        @BindView(R.id.tv_history_date)
        protected TextView mTvHistoryDate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void getImageClick(String photo);
    }
}
