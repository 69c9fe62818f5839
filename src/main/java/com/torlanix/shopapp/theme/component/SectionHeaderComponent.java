package com.torlanix.shopapp.theme.component;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

/**
 * Header row placed before a section. It carries its own title, visibility and position.
 */
public final class SectionHeaderComponent extends ThemeComponent {
    public String title;
    public boolean visible;
    public int index;

    /**
     * The header is visible only when isCategory is true. The index is stored as given.
     */
    public SectionHeaderComponent(ShopHomeTemplateComponent component, String componentHeaderTitle, int index, boolean isCategory) {
        super(component);
        this.title = componentHeaderTitle;
        this.visible = isCategory;
        this.index = index;
    }

    /**
     * Always keyed by name, with a prefix so that it never equals the key of the section it heads.
     * For example, "Hot" gives "SectionHeader_Hot".
     */
    @Override
    public final String getKey() {
        return "SectionHeader_" + super.getName();
    }
}
