/*
 * Reads and writes Promotion through the shared ApiUrls.gson. A numeric TypeDef maps to its
 * PromotionType and serializes back as the same number. A string TypeDef yields a null type while
 * the other fields still bind.
 */
package com.torlanix.data.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.salepagev2info.Promotion;
import com.torlanix.promotion.PromotionType;

import org.junit.Test;

/**
 * A sale page's promotion type travels as its condition type number; anything else reads as no
 * type instead of failing the whole sale page.
 */
public class ConditionTypeAdapterTest {

    @Test
    public void typeIsReadFromItsNumberAndWrittenBackAsIt() {
        Promotion promotion = ApiUrls.gson.fromJson("{\"Name\":\"p\",\"TypeDef\":16}", Promotion.class);
        assertEquals(PromotionType.TotalPriceV2, promotion.getTypeDef());
        // Checked with contains, because the serialized promotion also carries Name and any other
        // fields.
        assertTrue(ApiUrls.gson.toJson(promotion).contains("\"TypeDef\":16"));
    }

    @Test
    public void typeThatIsNoNumberReadsAsNone() {
        Promotion promotion = ApiUrls.gson.fromJson("{\"Name\":\"p\",\"TypeDef\":\"TotalPrice\"}", Promotion.class);
        assertNull(promotion.getTypeDef());
        // Name is still filled, which shows that the unreadable TypeDef did not abort reading the
        // rest of the object.
        assertEquals("p", promotion.getName());
    }
}
