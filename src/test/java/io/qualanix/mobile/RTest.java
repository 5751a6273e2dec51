/*
 * Uses reflection to check that the resource id constants in the app's R class and the plugin's R
 * class follow one set of id rules. Every id must have 0x7f as its top byte, each nested type
 * class must use a single type byte, and no id may appear twice. The last test passes one shared
 * seen set through both classes, so an id reused across them also fails.
 */
package io.qualanix.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    private static final Class<?> PLUGIN = com.getcapacitor.community.speechrecognition.speechrecognition.R.class;

    /** Checks the ids of one R class against the table's rules; returns each type's type byte. */
    private static Map<String, Integer> typeBytes(Class<?> r, Set<Integer> seen) throws Exception {
        Map<String, Integer> types = new HashMap<>();
        for (Class<?> type : r.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package", 0x7f, id >>> 24);
                // The shift binds tighter than the mask, so 0x7f0b0012 gives type byte 0x0b.
                int typeByte = id >> 16 & 0xff;
                // The first field stores its class's type byte, and every later field must match
                // it.
                assertEquals(name + " type", types.computeIfAbsent(type.getSimpleName(), t -> typeByte).intValue(), typeByte);
                assertTrue(name + " shares its id", seen.add(id));
            }
        }
        assertFalse(types.isEmpty());
        return types;
    }

    @Test
    public void appIdsFollowTheTableRules() throws Exception {
        typeBytes(R.class, new HashSet<>());
    }

    @Test
    public void pluginIdsFollowTheTableRules() throws Exception {
        typeBytes(PLUGIN, new HashSet<>());
    }

    @Test
    public void bothClassesAreOneTable() throws Exception {
        Set<Integer> seen = new HashSet<>();
        Map<String, Integer> app = typeBytes(R.class, seen);
        Map<String, Integer> plugin = typeBytes(PLUGIN, seen);
        // This removes plugin-only types from the plugin map itself.
        plugin.keySet().retainAll(app.keySet());
        assertEquals(Set.of("string", "layout"), plugin.keySet());
        plugin.forEach((type, typeByte) -> assertEquals(type, app.get(type), typeByte));
    }
}
