/*
 * Builds the reader's paged screen. It loads the book settings, derives title and text styles from
 * the theme, then adds pages to a PagerView in a fixed order: an optional cover, an optional index
 * list, and one page per section. A section is either styled JSON content or a body layout whose
 * view gets its content from a SectionLoader. Every page shares one touch listener. Menu items and
 * the back key move between pages 0 and 1 or finish the activity.
 */
package tv.reader.pi;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.Iterator;

import org.json.JSONObject;

final class ContentPage extends Page {
    /**
     * Created in buildViews, as are container, settings and both styles, so these are null until
     * that method runs.
     */
    AssetBitmapLoader assetLoader;

    PagerView container;
    /**
     * One instance is shared by the cover, the index list and every body layout.
     */
    PageTouchListener touchListener = new PageTouchListener(this);

    BookConfig settings;
    TextStyle titleStyle;
    TextStyle textStyle;
    double density;
    /**
     * True from construction until onPause; nothing here sets it back.
     */
    boolean active = true;

    /**
     * Built from the "ss" JSON only when the first type-1 section appears, then reused for later
     * ones.
     */
    private SharedStyles sharedStyles;

    /**
     * Parses the JSON loaded for the empty key into a BookConfig. Any Throwable from loading or
     * parsing is swallowed and the result stays null.
     */
    private BookConfig loadSettings() {
        BookConfig settings = null;
        try {
            JSONObject json = loadJson("");
            settings = new BookConfig(json);
        } catch (Throwable th) {
            // unreadable settings leave the result null
        }
        return settings;
    }

    @Override
    public final int getMenuId() {
        return R.menu.main;
    }

    /**
     * The container must exist before pages are added, and the settings must be loaded before
     * their flags choose which pages to build.
     */
    @Override
    public final void buildViews() {
        FrameLayout wrapper = new FrameLayout(this.activity);
        wrapper.setLayoutParams(Layouts.matchParent());
        this.container = new PagerView(this.activity);
        wrapper.addView(this.container, Layouts.matchParent());
        this.activity.setContentView(wrapper);
        // Screen density is read once here and cached in a field.
        this.density = this.activity.getResources().getDisplayMetrics().density;
        AssetManager assets = this.activity.getAssets();
        this.assetLoader = new AssetBitmapLoader(assets);
        Theme theme = this.getTheme();
        this.settings = this.loadSettings();
        TextStyle titleStyle;
        titleStyle = new TextStyle();
        // The title size comes from the theme key, with 17dp as the default when the theme gives
        // none.
        titleStyle.textSize = this.sizeFromTheme(theme, "b.nbody.title.size", this.dpToPx(17.0f));
        titleStyle.textColor = theme.getColor("b.nbody.title.color");
        titleStyle.alignment = theme.getAlignment("b.nbody.title.align", Alignment.center).code;
        titleStyle.paddingRight = this.dpToPx(10.0f);
        // Left padding copies the right, so both sides are 10dp.
        titleStyle.paddingLeft = titleStyle.paddingRight;
        this.titleStyle = titleStyle;
        TextStyle textStyle;
        textStyle = new TextStyle();
        textStyle.textSize = this.sizeFromTheme(theme, "b.nbody.text.size", this.dpToPx(16.0f));
        textStyle.textColor = theme.getColor("b.nbody.text.color");
        // Body text is always left-aligned, whatever the theme says, while the title alignment
        // comes from the theme and defaults to center.
        textStyle.alignment = Alignment.left.code;
        textStyle.paddingRight = this.dpToPx(10.0f);
        textStyle.paddingLeft = textStyle.paddingRight;
        this.textStyle = textStyle;
        // When the cover is not disabled it is the first page added, so it sits at page 0.
        if (!this.settings.noCover) {
            View v;
            v = this.activity.getLayoutInflater().inflate(R.layout.cover, null);
            theme.applyBackground("b.cover.bg", v, this.assetLoader);
            BigDecimal padding = theme.getDecimal("b.cover.padding");
            if (padding != null) {
                int paddingPx;
                // A single theme decimal is scaled to pixels and used for all four sides.
                paddingPx = this.scaleToPx(padding);
                v.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            }
            v.setOnTouchListener(this.touchListener);
            TextView title;
            title = v.findViewById(R.id.title);
            theme.applyTextStyle("b.cover.title", new TextView[]{title});
            ImageView icon;
            icon = v.findViewById(R.id.icon);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            new Loader(icon).loadImage("");
            icon.setOnClickListener(new CoverImageClickListener(this));
            TextView btnRead;
            btnRead = v.findViewById(R.id.first);
            TextView btnIndex;
            btnIndex = v.findViewById(R.id.second);
            // The spacer height reuses the cover padding key, not a key of its own.
            theme.applyHeight(this, "b.cover.padding", v.findViewById(R.id.spacer));
            theme.applyWidth(this, "b.cover.button.w", btnRead, btnIndex);
            // The button height also goes to the buttons' parent row, so the row matches them.
            theme.applyHeight(this, "b.cover.button.h", btnRead, btnIndex, (View) btnRead.getParent());
            theme.applyViewStyle("b.cover.button", new View[]{btnRead, btnIndex});
            theme.applyTextStyle("b.cover.button.text", new TextView[]{btnRead, btnIndex});
            String readText;
            readText = theme.getString("b.cover.button.text.read");
            // Theme text replaces the layout's button text only when Strings.hasText accepts it;
            // otherwise the inflated text stays.
            if (Strings.hasText(readText)) {
                btnRead.setText(readText);
            }
            String indexText;
            indexText = theme.getString("b.cover.button.text.index");
            if (Strings.hasText(indexText)) {
                btnIndex.setText(indexText);
            }
            CoverButtonListener btnListener;
            // One listener instance serves both cover buttons.
            btnListener = new CoverButtonListener(this);
            btnRead.setOnClickListener(btnListener);
            btnIndex.setOnClickListener(btnListener);
            this.container.addView(v);
        }
        // The index list is added after the cover, so with a cover it is page 1.
        if (!this.settings.noIndex) {
            int iconSize;
            BigDecimal iconSizeRaw;
            iconSizeRaw = theme.getDecimal("b.index.line.icon.size");
            if (iconSizeRaw == null) {
                // With no theme value, the icon size defaults to 90 before it is scaled to pixels.
                iconSizeRaw = BigDecimal.valueOf(90L);
            }
            iconSize = this.scaleToPx(iconSizeRaw);
            ListView listView;
            ReaderActivity host;
            host = this.activity;
            listView = new ListView(host);
            // White is set first, and the theme background applied next may replace it.
            listView.setBackgroundColor(Color.WHITE);
            theme.applyBackground("b.index.bg", listView, this.assetLoader);
            // A transparent cache colour hint lets a custom background show through while the list
            // scrolls.
            listView.setCacheColorHint(Color.TRANSPARENT);
            listView.setFastScrollEnabled(true);
            // A null divider with zero height removes the separator lines between rows.
            listView.setDivider(null);
            listView.setDividerHeight(0);
            listView.setOnItemClickListener(new IndexItemClickListener(this));
            listView.setOnTouchListener(this.touchListener);
            listView.setAdapter(new IndexAdapter(this, iconSize, theme));
            this.container.addView(listView);
        }
        // Each section adds one page after the cover and index, in list order.
        Iterator<Section> iterator;
        iterator = this.settings.sections.iterator();
        while (iterator.hasNext()) {
            Section section = iterator.next();
            // Type 1 sections become a ContentView over the section's own JSON and the shared
            // styles. Every other type gets a body layout with navigation buttons.
            if (section.type == 1) {
                if (this.sharedStyles == null) {
                    this.sharedStyles = new SharedStyles(this.loadJson("ss"));
                }
                this.container.addView(new ContentView(this, new StyledContent(this.sharedStyles, this.loadJson(section.key))));
            } else {
                View layout;
                layout = this.activity.getLayoutInflater().inflate(R.layout.body, null);
                layout.setOnTouchListener(this.touchListener);
                View v;
                v = layout.findViewById(R.id.frame);
                theme.applyBackground("b.nbody.bg", v, this.assetLoader);
                BigDecimal padding;
                padding = theme.getDecimal("b.nbody.padding");
                if (padding != null) {
                    int paddingPx;
                    paddingPx = this.scaleToPx(padding);
                    v.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                }
                TextView btnPrevious;
                btnPrevious = v.findViewById(R.id.first);
                TextView btnNext;
                btnNext = v.findViewById(R.id.second);
                // As on the cover, the spacer height reuses the padding key.
                theme.applyHeight(this, "b.nbody.padding", v.findViewById(R.id.spacer));
                theme.applyWidth(this, "b.nbody.button.w", btnPrevious, btnNext);
                // The height also goes to the buttons' parent row.
                theme.applyHeight(this, "b.nbody.button.h", btnPrevious, btnNext, (View) btnPrevious.getParent());
                theme.applyViewStyle("b.nbody.button", new View[]{btnPrevious, btnNext});
                theme.applyTextStyle("b.nbody.button.text", new TextView[]{btnPrevious, btnNext});
                String previousText;
                previousText = theme.getString("b.nbody.button.text1");
                // As on the cover, theme labels override the layout text only when non-blank.
                if (Strings.hasText(previousText)) {
                    btnPrevious.setText(previousText);
                }
                String nextText;
                nextText = theme.getString("b.nbody.button.text2");
                if (Strings.hasText(nextText)) {
                    btnNext.setText(nextText);
                }
                btnPrevious.setOnClickListener(new FirstButtonListener(this));
                btnNext.setOnClickListener(new SecondButtonListener(this));
                BodyView bodyView;
                ReaderActivity host;
                host = this.activity;
                bodyView = new BodyView(host);
                View placeholder;
                placeholder = layout.findViewById(R.id.body);
                // swap the placeholder view for the body view, keeping its slot
                if (placeholder != null) {
                    ViewParent parent;
                    parent = placeholder.getParent();
                    if (parent instanceof ViewGroup) {
                        ViewGroup group;
                        group = (ViewGroup) parent;
                        int index;
                        index = group.indexOfChild(placeholder);
                        if (index >= 0) {
                            bodyView.setLayoutParams(placeholder.getLayoutParams());
                            bodyView.setId(placeholder.getId());
                            group.removeView(placeholder);
                            group.addView(bodyView, index);
                        }
                    }
                }
                // The body view gets its content through a SectionLoader bound to this section.
                bodyView.setLoader(new SectionLoader(this, section));
                this.container.addView(layout);
            }
        }
        // Set after all pages are added, so the page count is final when page changes are first
        // reported.
        this.container.setOnPageChangeListener(new PageChangeHandler(this));
    }

    /**
     * "to index" goes to page 1 and "to cover" to page 0, exit finishes the activity, and any
     * other id is passed to Page.
     */
    @Override
    public final boolean onOptionSelected(int id) {
        boolean result;
        switch (id) {
            case R.id.to_index:
                this.container.setCurrentPage(1);
                result = true;
                break;
            case R.id.to_cover:
                this.container.setCurrentPage(0);
                result = true;
                break;
            case R.id.exit:
                this.activity.finish();
                result = true;
                break;
            default:
                result = super.onOptionSelected(id);
        }
        return result;
    }

    /**
     * Steps back one level. From page 2 or higher it jumps to page 1, from page 1 to page 0, and
     * from page 0 it finishes. Starting on page 4, two presses reach page 0 and a third closes. It
     * always returns true, so the default back handling never runs.
     */
    @Override
    public final boolean onBackPressed() {
        int page;
        page = this.container.getCurrentPage();
        if (page > 1) {
            this.container.setCurrentPage(1);
        } else if (page == 1) {
            this.container.setCurrentPage(0);
        } else {
            this.activity.finish();
        }
        return true;
    }

    @Override
    public final void onPause() {
        // Only clears the active flag; the views and loaders are left as they are.
        this.active = false;
    }
}
