/*
 * Shows a swipeable gallery of images inside a dialog fragment. getInstance packs a list and a
 * start index into the arguments, and onViewCreated reads them back, builds a paging adapter over
 * the list and jumps to that index. Each page loads an Integer item as a drawable resource and any
 * other item as a path or URL through the media loader. Tapping an image dismisses the dialog, and
 * a counter shows the current page.
 */
package com.brirevel.sunrunframwork.common;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirevel.sunrunframwork.R;
import com.brirevel.sunrunframwork.uibase.BaseDialogFragment;
import com.suo.image.HackyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoView extends BaseDialogFragment {
  protected HackyViewPager viewpager;
  protected int mPosition;
  protected List<? extends Parcelable> mData;
  protected TextView textNum;
  /**
   * Bundle keys shared by getInstance and initDataFormBundle; only initDataFormBundle uses
   * KEY_SAVE_DIR.
   */
  private static String KEY_DATA = "data", KEY_POSITION = "position", KEY_SAVE_DIR = "save_dir";
  public String IMG_SAVE_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
      .getAbsoluteFile() + "/image";

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Arguments must be read before the adapter is built, since the adapter and the counter use
    // mData and mPosition; a null arguments bundle makes initDataFormBundle throw a
    // NullPointerException.
    initDataFormBundle(getArguments());
    viewpager = (HackyViewPager) view.findViewById(R.id.viewpager);
    textNum = (TextView) view.findViewById(R.id.text_num);
    // No long-click listener is passed here; a subclass can override getPagerAdapter to supply
    // one.
    viewpager.setAdapter(pagerAdapter = getPagerAdapter(mData, null));
    viewpager.setCurrentItem(mPosition);
    viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrollStateChanged(int position) {

      }

      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The counter is 1-based and shows the selected page, not the one a drag reaches: page 0
        // of 5 items shows "1/5".
        textNum.setText((viewpager.getCurrentItem()+1) + "/" + mData.size());
        textNum.setVisibility(View.VISIBLE);
      }

      @Override public void onPageSelected(int position) {

      }
    });
  }

  PagerAdapter pagerAdapter;

  public PagerAdapter getPagerAdapter(List<? extends Parcelable> mData, View.OnLongClickListener onLongClickListener) {
    return new PhotoPageAdapter(mData, onLongClickListener);
  }

  public class PhotoPageAdapter extends PagerAdapter {
    public List mData;
    View.OnLongClickListener onLongClickListener;

    public PhotoPageAdapter(List mData, View.OnLongClickListener onLongClickListener) {
      this.onLongClickListener = onLongClickListener;
      this.mData = mData;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override public void notifyDataSetChanged() {
      super.notifyDataSetChanged();

    }

    /**
     * POSITION_NONE makes the pager treat every page as removed after notifyDataSetChanged, so all
     * pages are rebuilt rather than kept at their old index.
     */
    @Override
    public int getItemPosition(Object object) {
      return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      View imgShow = View.inflate(_CONTEXT, R.layout.item_image, null);
      ImageView img = (ImageView) imgShow.findViewById(R.id.img_show);
      final View imgload = imgShow.findViewById(R.id.img_load);
      img.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          dismiss();
        }
      });
      img.setOnLongClickListener(onLongClickListener);
      // Integer items are used as drawable resource ids; every other item goes through
      // String.valueOf, so its toString() must give a path or URL.
      if (mData.get(position) instanceof Integer) {
        img.setImageResource((Integer) mData.get(position));
      } else {
        // The loading view stays visible until onLoadingComplete hides it; onLoadingFailed leaves
        // it as it is.
        imgload.setVisibility(View.VISIBLE);
        DefaultMediaLoader.getInstance()
            .displayImage(img, path(String.valueOf(mData.get(position))), new IMediaLoader.IMediaLoadeProgressListener() {
              @Override public void onProgressUpdate(int current, int total) {

              }

              @Override public void onLoadingComplete(String imageUri, Drawable drawable) {
                imgload.setVisibility(View.GONE);
              }

              @Override public void onLoadingFailed(String failMsg) {

              }
            });
      }
      Log.d("weiquan", mData.get(position) + "   ");
      // The page view is both added and returned as the key object, which lets isViewFromObject
      // compare by identity and destroyItem cast it back to a View.
      container.addView(imgShow);
      return imgShow;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

      container.removeView((View) object);
    }

    @Override
    public int getCount() {
      return mData.size();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.ui_show_image;
  }

  /**
   * No save directory is set here, so IMG_SAVE_DIR keeps its default unless "save_dir" is added to
   * the arguments.
   */
  public static PhotoView getInstance(ArrayList<? extends Parcelable> data, int position) {
    PhotoView photoView = new PhotoView();
    Bundle originBundle = new Bundle();
    originBundle.putParcelableArrayList(KEY_DATA, data);
    originBundle.putInt(KEY_POSITION, position);
    photoView.setArguments(originBundle);
    return photoView;
  }

  private void initDataFormBundle(Bundle arg) {
    mData = arg.getParcelableArrayList(KEY_DATA);
    mPosition = arg.getInt(KEY_POSITION);
    // The directory is created with mkdirs and adopted only if it exists afterwards, so a path
    // that can't be created leaves the DCIM/image default.
    if (arg.containsKey(KEY_SAVE_DIR)) {
      String path = arg.getString(KEY_SAVE_DIR);
      if (path != null) {
        File file = new File(path);
        file.mkdirs();
        if (file.exists()) {
          IMG_SAVE_DIR = arg.getString(KEY_SAVE_DIR);
        }
      }
    }
  }

  public static String path(String path) {
    if (!path.startsWith("http")) {
      return "file:///" + path;
    }
    return path;
  }
}
