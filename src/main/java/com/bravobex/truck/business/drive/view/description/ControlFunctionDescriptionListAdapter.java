/*
 * Adapter for the description list: each row is a single image, chosen by mapping the row's string
 * key to a named image through ImageResourceMapper. Row views are reused through a ViewHolder
 * stored in each view's tag.
 */
package com.bravobex.truck.business.drive.view.description;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.ImageResourceMapper;

import java.util.List;

public class ControlFunctionDescriptionListAdapter extends BaseAdapter {

    private Context context;

    private List<String> stringList;

    /**
     * Holds the holder of the row being bound; it is overwritten on every getView call and only
     * has meaning within that call.
     */
    private ViewHolder viewHolder;

    public ControlFunctionDescriptionListAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    public List<String> getStringList() {
        return stringList;
    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows rather than failing.
        return stringList == null ? 0 : stringList.size();
    }

    @Override
    public Object getItem(int position) {
        return stringList == null ? null : stringList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflated with a null parent, so layout_* attributes on the item's root element are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_control_function_description_list, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView= convertView.findViewById(R.id.item_control_function_description_list_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String type = stringList.get(position);

        int rid = 0;
        // Two keys map to differently named images: "flash" to "light_img" and "deforest" to
        // "frost_img". Any other key leaves rid at 0.
        switch (type) {
            case "lock":
                rid = ImageResourceMapper.getInstance().getImageId("lock_img");
                break;
            case "flash":
                rid = ImageResourceMapper.getInstance().getImageId("light_img");
                break;
            case "air":
                rid = ImageResourceMapper.getInstance().getImageId("air_img");
                break;
            case "engine":
                rid = ImageResourceMapper.getInstance().getImageId("engine_img");
                break;
            case "deforest":
                rid = ImageResourceMapper.getInstance().getImageId("frost_img");
                break;


        }

        viewHolder.imageView.setImageResource(rid);

        return convertView;
    }


    class ViewHolder {
        public ImageView imageView;
    }



}
