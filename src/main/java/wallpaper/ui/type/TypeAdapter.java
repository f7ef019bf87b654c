/*
 * Lists the wallpaper categories: each row shows the icon at its index and the title at the same
 * index in WallpaperTypes.titles. Tapping a row fetches that category's image set with
 * WallpaperTypes.getIcons and opens ImageListActivity with it, the title and type 1. The icons
 * array must have no more entries than titles.
 */
package wallpaper.ui.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.ringtones.ui.R;
import com.raldator.wallpapers.core.ImageListActivity;

import wallpaper.ui.util.WallpaperUtils;

public class TypeAdapter extends RecyclerView.Adapter {
    public Integer[] icons = null;
    public Context context;

    public TypeAdapter(Context context, Integer[] icons) {
        this.icons = icons;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TypeViewHolder itemHolder = (TypeViewHolder) holder;
        itemHolder.imageView.setBackgroundResource(icons[position]);
        itemHolder.titleView.setText(WallpaperTypes.titles[holder.getAdapterPosition()]);
        itemHolder.itemView.setOnClickListener(v -> onItemClick(holder, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView attaches rows itself.
        return new TypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpapers_type, parent, false));
    }

    public static class TypeViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_home_new_icon);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    private void onItemClick(RecyclerView.ViewHolder holder, View v) {
        // The timestamp is static and shared with ImageAdapter, so a tap on either list within 500
        // ms of the last accepted tap is dropped.
        if (WallpaperUtils.isFastClick()) return;
        // Positions outside icons, including -1 for a row being removed, are skipped, and one
        // index selects both the image set and its title.
        if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < icons.length) {
            ImageListActivity.startActivity(context, WallpaperTypes.getIcons(holder.getAdapterPosition()), WallpaperTypes.titles[holder.getAdapterPosition()], 1);
        }
    }
}
