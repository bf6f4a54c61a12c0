/*
 * Holds a keyed, titled counter with an enabled flag, a count raised by one per increment call and
 * a separate total raised by arbitrary amounts through addTotal. Equality and hash code depend
 * only on the key, so two counters with the same key match even when their counts differ.
 */
package app.model;

public class Counter {

    private String key = null;
    private long count = 0;
    private long total = 0;

    private boolean enabled = false;
    private String title;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public long getTotal() {
        return total;
    }

    public long getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        // isAssignableFrom accepts Counter and any subclass of it as a possible match.
        boolean sameObject = o != null && Counter.class.isAssignableFrom(o.getClass());
        if (sameObject) {
            Counter counter = (Counter) o;
            if (key != null) {
                return key.equals(counter.key);
            } else if (counter.key == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null key hashes to 0, matching equals where null keys are equal.
        return key != null ? key.hashCode() : 0;
    }

    public void increment() {
        count++;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * A negative value lowers the total; count is not changed here.
     */
    public void addTotal(long value) {
        total += value;
    }
}
