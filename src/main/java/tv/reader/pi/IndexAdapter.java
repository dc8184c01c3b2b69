/*
 * Feeds the index ListView from the book's section list: the count and the items come straight
 * from the list, and each position's id is the position itself. getView builds a new row on each
 * call, starts loading the row's icon in the background, and styles the title from the theme.
 */
package tv.reader.pi;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// a line per section: its icon and its title
final class IndexAdapter extends BaseAdapter {
    private final ContentPage page;
    private final int iconSize;
    private final Theme theme;

    IndexAdapter(ContentPage page, int iconSize, Theme theme) {
        this.page = page;
        this.iconSize = iconSize;
        this.theme = theme;
    }

    @Override
    public final int getCount() {
        return this.page.settings.sections.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.page.settings.sections.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Section section = this.page.settings.sections.get(position);
        LinearLayout line = new LinearLayout(parent.getContext());
        line.setGravity(Gravity.CENTER_VERTICAL);
        ImageView icon = new ImageView(parent.getContext());
        // The icon box is square, iconSize px on each side, as given to the constructor.
        line.addView(icon, new LinearLayout.LayoutParams(this.iconSize, this.iconSize));
        new Loader(icon).load(new CachedBitmap(this.page.assetLoader, section.icon));
        TextView title = new TextView(parent.getContext());
        title.setText(section.title);
        // Only the theme keys under this prefix, such as .size, .color and .align, change the
        // title; an absent key leaves the TextView's default.
        this.theme.applyTextStyle("b.index.line.text", new TextView[]{title});
        line.addView(title);
        return line;
    }
}
