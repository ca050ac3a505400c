/*
 * Lists saved image translations from Preferences with thumbnails and lets the user tick items and
 * delete them. Selection is stored on each ImageTranslateItem, while mCheckedCount drives the
 * delete button label. Deleting removes each selected item's file and list entry, writes the list
 * back to Preferences, and closes the screen once nothing remains. Tapping an item's text opens
 * its result screen and closes this one.
 */
package com.landarel.comma.activity.translate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.ImageTranslateItem;
import com.landarel.comma.databinding.ActivityTranslateHistoryBinding;
import com.landarel.comma.utils.DateUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class TranslateHistoryActivity extends BaseActivity<ActivityTranslateHistoryBinding> {

  private LinearLayoutManager mLayoutManager;
  private RecyclerViewAdapter mAdapter;
  private ArrayList<ImageTranslateItem> mTranslateResultList;
  private int mCheckedCount = 0;

  @Override
  protected void initializeUIComponent() {

  }

  @Override
  protected void initView() {

    loadFileList();

    mLayoutManager = new LinearLayoutManager(this);
    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mBinding.recyclerView.setLayoutManager(mLayoutManager);
    // The adapter holds the same list object, so removals in deleteListItem appear after
    // notifyDataSetChanged.
    mAdapter = new RecyclerViewAdapter(mTranslateResultList);
    mBinding.recyclerView.setAdapter(mAdapter);

    mBinding.btnDelete.setOnClickListener(view -> deleteListItem());
  }

  private void loadFileList(){
    mTranslateResultList = Preferences.getTranslateResultList();
    // A missing stored list becomes an empty one, so the adapter and delete code never see null.
    if(mTranslateResultList == null) {
      mTranslateResultList = new ArrayList<>();
    }
  }

  private void deleteListItem() {
    // Iterator.remove drops entries during the loop without a ConcurrentModificationException.
    Iterator<ImageTranslateItem> it = mTranslateResultList.iterator();
    while(it.hasNext()){
      ImageTranslateItem item = it.next();
      if(item.isSelected()) {
        File file = new File(item.getSaveFilePath());
        if(file.exists()){
          file.delete();
        }
        it.remove();
      }
    }

    // The list is written back even when nothing was selected.
    Preferences.setTranslateResultList(mTranslateResultList);

    // The list is never null after loadFileList, so only emptiness closes the screen.
    if(mTranslateResultList != null && mTranslateResultList.isEmpty()) {
      finish();
    }
    else {
      mAdapter.notifyDataSetChanged();
      mBinding.btnDelete.setText(R.string.delete);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_translate_history;
  }

  @Override
  protected void setUIEventListener() {

  }

  private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private ArrayList<ImageTranslateItem> mItems;

    public RecyclerViewAdapter(ArrayList itemList) {
      mItems = itemList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tranlate_history_item, parent, false);
      ItemViewHolder viewHolder = new ItemViewHolder(v);

      return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

      ImageTranslateItem item = mItems.get(position);

      // Glide loads the thumbnail from the saved file path off the main thread.
      Glide.with(TranslateHistoryActivity.this)
          .load(new File(item.getSaveFilePath()))
          .into(holder.imgThumb);

      holder.textContent.setText(item.getTransText());
      holder.textDate.setText(DateUtils.formatDateSaveList(item.getCreatedAt()));

      holder.textContent.setOnClickListener(view -> {

        Navigator.goTranslateResult(TranslateHistoryActivity.this, item.getSaveFilePath()
            , item.getOriginCode(), item.getOriginText()
            , item.getTransCode(), item.getTransText());

        finish();
      });

      holder.imgCheck.setSelected(item.isSelected());
      holder.imgCheck.setOnClickListener(view -> {
        // The position captured at bind time stays current because every change calls
        // notifyDataSetChanged, which rebinds all rows.
        setItemSelected(position);
      });
    }

    @Override
    public int getItemCount() {
      return mItems.size();
    }

    /**
     * Toggles the item's flag and moves the counter by one; the count is clamped at zero, and for
     * example two ticked items give the delete label followed by "(2)".
     */
    public void setItemSelected(int position) {
      boolean isSelected = !mItems.get(position).isSelected();
      mItems.get(position).setSelected(isSelected);
      notifyDataSetChanged();

      if(isSelected)
        mCheckedCount++;
      else
        mCheckedCount--;

      if(mCheckedCount <= 0){
        mCheckedCount = 0;
        mBinding.btnDelete.setText(R.string.delete);
      }
      else{
        String title = getString(R.string.delete) + "(" + mCheckedCount + ")";
        mBinding.btnDelete.setText(title);
      }
    }
  }

  /**
   * Looks up each row's child views once when the row is inflated.
   */
  private class ItemViewHolder extends RecyclerView.ViewHolder {
    ImageView imgThumb;
    TextView textContent;
    TextView textDate;
    ImageView imgCheck;

    ItemViewHolder(View v) {
      super(v);

      imgThumb = v.findViewById(R.id.img_thumb);
      textContent = v.findViewById(R.id.text_content);
      textDate = v.findViewById(R.id.text_date);
      imgCheck = v.findViewById(R.id.img_check);
    }
  }
}
