/*
 * Shows drawable resource ids as item backgrounds and, on a tap, opens ImageDetailActivity with
 * the tapped id and the type given at construction. A tap is dropped when
 * WallpaperUtils.isFastClick reports another accepted click within 500 ms.
 */
package wallpaper.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.wallpapers.core.ImageDetailActivity;
import com.raldator.wallpapers.core.R;

import wallpaper.ui.util.WallpaperUtils;

public class ImageAdapter extends RecyclerView.Adapter {
    public Integer[] images = null;
    public Activity activity;
    public Integer type;

    public ImageAdapter(Activity activity, Integer[] images, Integer type) {
        this.images = images;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder itemHolder = (ImageViewHolder) holder;
        itemHolder.imageView.setBackgroundResource(images[position]);
        // The listener reads the holder's position when the tap happens, not the bound position,
        // so it stays right after items move.
        itemHolder.itemView.setOnClickListener(v -> onItemClick(holder, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_item_image_list, parent, false));
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_home_new_icon);
        }
    }


    private void onItemClick(RecyclerView.ViewHolder holder, View v) {
        if (WallpaperUtils.isFastClick()) return;
        // getAdapterPosition returns -1 while an item is being removed or awaits layout, so the
        // range check skips such taps.
        if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < images.length) {
            ImageDetailActivity.startActivity(activity, images[holder.getAdapterPosition()], type);
        }
    }
}
