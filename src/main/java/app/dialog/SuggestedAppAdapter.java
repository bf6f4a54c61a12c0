/*
 * Feeds a ViewPager with one page per SuggestedApp. Each page is inflated from a layout, filled
 * with the app's name, description, rating and installs as text, and given an icon and banner
 * loaded through Picasso. The page, the name, the description and the install button share one
 * click listener. It opens the app's store page by package name when there is one, otherwise it
 * opens the stored store URL. destroyItem and isViewFromObject work with the page view itself,
 * because instantiateItem returns that view as the page key.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.AppLinks;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SuggestedAppAdapter extends PagerAdapter {
    Activity activity;
    /**
     * The list passed in is kept as given, and getCount reads its current size.
     */
    List<SuggestedApp> apps;

    public SuggestedAppAdapter(Activity activity, List<SuggestedApp> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        // Inflated without attaching to the container, because the view is added explicitly before
        // it is returned.
        View v = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_suggested_app, container, false);
        ImageView ivIcon = v.findViewById(R.id.iv_icon);
        ImageView ivPromotionPicture = v.findViewById(R.id.ivPromotionPicture);
        TextView tvName = v.findViewById(R.id.tvAppName);
        TextView tvDescription = v.findViewById(R.id.tvDescription);
        TextView txtRating = v.findViewById(R.id.txtRating);
        TextView txtInstalls = v.findViewById(R.id.txtInstalls);
        Button btInstall = v.findViewById(R.id.btInstall);

        v.setClickable(true);
        txtRating.setText(apps.get(position).rating);
        txtInstalls.setText(apps.get(position).installs);
        tvName.setText(apps.get(position).name);
        tvDescription.setText(apps.get(position).description);
        Picasso.with(activity).load(apps.get(position).iconUrl).into(ivIcon);
        Picasso.with(activity).load(apps.get(position).bannerUrl).into(ivPromotionPicture);
        // The listener captures the final position and reads the list only at click time.
        View.OnClickListener onClickListener = view -> {
                // An empty or null package name, for example "", falls back to the full store URL.
                if (apps.get(position).packageName != null && apps.get(position).packageName.length() > 0) {
                    AppLinks.openPage(activity, apps.get(position).packageName);
                } else {
                    LinkUtils.openUrl(activity, apps.get(position).storeUrl);
                }
        };
        v.setOnClickListener(onClickListener);
        tvName.setOnClickListener(onClickListener);
        tvDescription.setOnClickListener(onClickListener);
        btInstall.setOnClickListener(onClickListener);
        // The pager expects the page to be in the container when instantiateItem returns.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because the object returned for each position is the page view
        // itself.
        return view == object;
    }
}
