package unnamed;

import java.util.List;

/**
 * A sticker category: the name of its folder under assets/sticker and, once listed, the asset
 * paths of its stickers.
 */
public class CategoryItem {
    public String name;
    public List<String> stickers;

    public CategoryItem(String name) {
        this.name = name;
    }
}
