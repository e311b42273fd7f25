/*
 * Defines thirty-eight ConfigurationTag constants, each a separate object built when the class is
 * initialized. The class has no fields and does not override equals or hashCode, so two tags match
 * only when they are the same reference. The ordinal-style names carry no stored number. Because
 * the class is final, no subclass can add state or change that comparison.
 */
package annotations2;

// Distinct marker instances without state of their own.
public final class ConfigurationTag {
    /**
     * Comparing tags with == or with equals gives the same result, since both test identity. A
     * name like FIRST gives nothing a caller can read back at runtime, so any ordering has to come
     * from the code that uses the tags.
     */
    public static final ConfigurationTag FIRST = new ConfigurationTag();
    public static final ConfigurationTag SECOND = new ConfigurationTag();
    public static final ConfigurationTag THIRD = new ConfigurationTag();
    public static final ConfigurationTag FOURTH = new ConfigurationTag();
    public static final ConfigurationTag FIFTH = new ConfigurationTag();
    public static final ConfigurationTag SIXTH = new ConfigurationTag();
    public static final ConfigurationTag SEVENTH = new ConfigurationTag();
    public static final ConfigurationTag EIGHTH = new ConfigurationTag();
    public static final ConfigurationTag NINTH = new ConfigurationTag();
    public static final ConfigurationTag TENTH = new ConfigurationTag();
    public static final ConfigurationTag ELEVENTH = new ConfigurationTag();
    public static final ConfigurationTag TWELFTH = new ConfigurationTag();
    public static final ConfigurationTag THIRTEENTH = new ConfigurationTag();
    public static final ConfigurationTag FOURTEENTH = new ConfigurationTag();
    public static final ConfigurationTag FIFTEENTH = new ConfigurationTag();
    public static final ConfigurationTag SIXTEENTH = new ConfigurationTag();
    public static final ConfigurationTag SEVENTEENTH = new ConfigurationTag();
    public static final ConfigurationTag EIGHTEENTH = new ConfigurationTag();
    public static final ConfigurationTag NINETEENTH = new ConfigurationTag();
    public static final ConfigurationTag TWENTIETH = new ConfigurationTag();
    public static final ConfigurationTag TWENTY_FIRST = new ConfigurationTag();
    public static final ConfigurationTag TWENTY_SECOND = new ConfigurationTag();
    public static final ConfigurationTag TWENTY_THIRD = new ConfigurationTag();
    public static final ConfigurationTag TWENTY_FOURTH = new ConfigurationTag();
    public static final ConfigurationTag TWENTY_FIFTH = new ConfigurationTag();
    public static final ConfigurationTag TWENTY_SIXTH = new ConfigurationTag();
    public static final ConfigurationTag TWENTY_SEVENTH = new ConfigurationTag();
    public static final ConfigurationTag TWENTY_EIGHTH = new ConfigurationTag();
    public static final ConfigurationTag TWENTY_NINTH = new ConfigurationTag();
    public static final ConfigurationTag THIRTIETH = new ConfigurationTag();
    public static final ConfigurationTag THIRTY_FIRST = new ConfigurationTag();
    public static final ConfigurationTag THIRTY_SECOND = new ConfigurationTag();
    public static final ConfigurationTag THIRTY_THIRD = new ConfigurationTag();
    public static final ConfigurationTag THIRTY_FOURTH = new ConfigurationTag();
    public static final ConfigurationTag THIRTY_FIFTH = new ConfigurationTag();
    public static final ConfigurationTag THIRTY_SIXTH = new ConfigurationTag();
    public static final ConfigurationTag THIRTY_SEVENTH = new ConfigurationTag();
    /**
     * Last of the set. No constructor is declared, so Java supplies a public one and other code
     * can create more tags; such a tag equals none of these constants.
     */
    public static final ConfigurationTag THIRTY_EIGHTH = new ConfigurationTag();
}
