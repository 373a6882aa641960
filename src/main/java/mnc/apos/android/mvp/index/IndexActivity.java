/*
 * Start screen that lists three actions (camera, upload and history) and opens the matching screen
 * when one is tapped. onCreate binds the views and the string and drawable resources first,
 * because initializeIndexMenus reads them to build the menu entries. Taps come back from the
 * adapter as the entry's title, which getActionClick compares against the same bound strings to
 * choose a screen. Pressing back twice within two seconds signs the session out and leaves, while
 * a single press only shows a prompt.
 */
package mnc.apos.android.mvp.index;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import mnc.apos.android.R;
import mnc.apos.android.base.LoginSession;
import mnc.apos.android.mvp.history.view.HistoryActivity;
import mnc.apos.android.mvp.index.model.Index;
import mnc.apos.android.mvp.index.view.adapter.IndexAdapter;
import mnc.apos.android.mvp.upload.view.CameraPhotoActivity;
import mnc.apos.android.mvp.upload.view.UploadPhotoActivity;

public class IndexActivity
        extends AppCompatActivity
        implements IndexAdapter.OnItemClickListener {

    @BindView(R.id.rv_index)
    public RecyclerView mRvIndex;

    @BindDrawable(R.drawable.ic_camera)
    public Drawable mDrawCamera;

    @BindDrawable(R.drawable.ic_upload)
    public Drawable mDrawUpload;

    @BindDrawable(R.drawable.ic_history)
    public Drawable mDrawHistory;

    @BindString(R.string.camera)
    public String mCamera;

    @BindString(R.string.upload)
    public String mUpload;

    @BindString(R.string.history)
    public String mHistory;

    /**
     * Shared with the adapter by reference; entries added here become rows once the adapter is
     * notified.
     */
    private ArrayList<Index> indexMenu = new ArrayList<>();
    /**
     * True only during the two-second window that follows a first back press.
     */
    private boolean doubleBackpressedClick;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // Must run before initializeIndexMenus, which reads mRvIndex and the bound titles and
        // icons.
        ButterKnife.bind(this);

        initializeIndexMenus();
    }

    private void initializeIndexMenus() {
        IndexAdapter adapter = new IndexAdapter(this, indexMenu);
        adapter.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvIndex.setLayoutManager(layoutManager);
        mRvIndex.setItemAnimator(new DefaultItemAnimator());
        mRvIndex.setAdapter(adapter);

        // The list is filled after setAdapter, so the notifyDataSetChanged call below is what
        // makes these three rows appear.
        indexMenu.add(new Index(mDrawCamera, mCamera));
        indexMenu.add(new Index(mDrawUpload, mUpload));
        indexMenu.add(new Index(mDrawHistory, mHistory));

        adapter.notifyDataSetChanged();
    }

    @Override
    public void getActionClick(String title) {
        Intent mIntent;
        // The branch is chosen by comparing displayed title text, so if two title resources held
        // the same text, the first matching branch would win; a title matching none of them does
        // nothing.
        if (title.equals(mCamera)) {
            mIntent = new Intent(this, CameraPhotoActivity.class);
            startActivity(mIntent);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Slides the new screen in from the right while this one slides out to the left.
            overridePendingTransition(R.anim.anim_slide_from_right, R.anim.anim_slide_to_left);
        } else if (title.equals(mUpload)) {
            mIntent = new Intent(this, UploadPhotoActivity.class);
            startActivity(mIntent);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.anim_slide_from_right, R.anim.anim_slide_to_left);
        } else if (title.equals(mHistory)) {
            mIntent = new Intent(this, HistoryActivity.class);
            startActivity(mIntent);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.anim_slide_from_right, R.anim.anim_slide_to_left);
        }
    }

    @Override
    public void onBackPressed() {
        if (doubleBackpressedClick) {
            // Second press inside the window: the session is signed out before the default back
            // handling finishes the screen.
            LoginSession loginSession = new LoginSession(this);
            loginSession.signOut();
            super.onBackPressed();
            return;
        }

        this.doubleBackpressedClick = true;
        Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
        // Clears the flag after 2000 ms, so a later press starts a new two-press cycle.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackpressedClick = false;
            }
        }, 2000);
    }
}
