/*
 * Builds a grid from two parallel string arrays, titles and activity class names, where entry i of
 * one matches entry i of the other. Each cell shows its title and an icon loaded by position
 * through an IconLoader over an LruDrawableCache. A click launches the class name at that position
 * with its title. Icons are recycled before the parent's teardown.
 */
package com.welnonia.tatid.app1;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

/** The launcher screen: a grid of the galleries, each cell opening one. */
public final class Dashboard extends Activity implements AdapterView.OnItemClickListener {
    private DashboardItemViewFactory itemFactory;
    private IconLoader iconLoader;
    private String[] titles;
    /**
     * Read by click position while the grid's count comes from titles, so it needs at least as
     * many entries or a click throws ArrayIndexOutOfBoundsException.
     */
    private String[] classNames;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        titles = getResources().getStringArray(R.array.dashboard_titles);
        classNames = getResources().getStringArray(R.array.dashboard_classes);
        iconLoader = new IconLoader(new LruDrawableCache(this), this);
        itemFactory = new DashboardItemViewFactory(this);
        // A quarter of the screen width, e.g. 1080 px wide gives 270.
        itemFactory.setThumbnailSize(getResources().getDisplayMetrics().widthPixels / 4);

        final GridView grid = (GridView) findViewById(R.id.dashboard_grid);
        grid.setAdapter(new ItemAdapter());
        grid.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroy() {
        iconLoader.recycleIcons();
        super.onDestroy();
    }

    @Override
    public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        IntentLauncher.launchActivity(this, classNames[position], titles[position]);
    }

    private final class ItemAdapter extends BaseAdapter {
        @Override
        public final int getCount() {
            return titles.length;
        }

        @Override
        public final Object getItem(final int position) {
            return titles[position];
        }

        @Override
        public final long getItemId(final int position) {
            return position;
        }

        @Override
        public final View getView(final int position, final View convertView, final ViewGroup parent) {
            // The cast expects every cell view, recycled or new from createView, to carry a holder
            // as its tag.
            final View view = (convertView != null) ? convertView : itemFactory.createView(parent);
            final DashboardViewHolder holder = (DashboardViewHolder) view.getTag();
            holder.title.setText(titles[position]);
            // Cleared so a recycled cell does not keep the previous position's icon; the image is
            // then tagged with the position also given to the target.
            holder.image.setImageDrawable(null);
            holder.image.setTag(position);
            iconLoader.loadIcon(position, new TagCheckedImageTarget(holder.image, position));
            return view;
        }
    }
}
