/*
 * Maps each InstantErrorCode ordinal to a fixed case number from 1 to 25 in a static initializer.
 * The numbers go into a local array that is assigned to the final field only after every entry is
 * tried. Each assignment is guarded by its own NoSuchFieldError catch, so a constant absent from
 * the InstantErrorCode present at runtime is skipped and keeps 0, while the remaining entries
 * still load.
 */
package app.instant2;

import com.pspdfkit.instant.exceptions.InstantErrorCode;

/**
 * Switch table over the ordinals of {@link InstantErrorCode}.
 */
public abstract class InstantErrorMapping {
    /**
     * Assigned once, at the end of the static block, so any code that reads it after class
     * initialization sees the complete table.
     */
    public static final int[] $SwitchMap$com$pspdfkit$instant$exceptions$InstantErrorCode;

    static {
        // Sized from the constants present at runtime, so every ordinal is a valid index, and
        // constants not listed here keep 0.
        final int[] ordinals = new int[InstantErrorCode.values().length];
        try {
            // REQUEST_FAILED maps to 1 whatever its ordinal; the numbers follow the listed order,
            // not the enum order.
            ordinals[InstantErrorCode.REQUEST_FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.ALREADY_AUTHENTICATING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.ALREADY_SYNCING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.ATTACHMENT_ALREADY_TRANSFERRED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.ATTACHMENT_NOT_LOADED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.ATTACHMENT_TRANSFER_IN_PROGRESS.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.AUTHENTICATION_FAILED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.DATABASE_ERROR.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.INVALID_CUSTOM_DATA.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.INVALID_JSON_STRUCTURE.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.INVALID_JWT.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.INVALID_REQUEST.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.INVALID_SERVER_DATA.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.NO_SUCH_ATTACHMENT.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.NO_SUCH_ATTACHMENT_TRANSFER.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Each of these blocks fails on its own, so a missing OLD_CLIENT leaves only its slot
            // at 0, and OLD_SERVER still gets 17.
            ordinals[InstantErrorCode.OLD_CLIENT.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.OLD_SERVER.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.PAYLOAD_SIZE_LIMIT_EXCEEDED.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.READ_FAILED.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.SERVER_UUID_PENDING.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {}
        try {
            // UNKNOWN is an ordinary entry with case number 21, not a fallback; unmapped ordinals
            // read 0, not 21.
            ordinals[InstantErrorCode.UNKNOWN.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.UNMANAGED_ANNOTATION.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.USER_CANCELLED.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[InstantErrorCode.USER_MISMATCH.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {}
        try {
            // WRITE_FAILED takes 25, the highest case number in the table.
            ordinals[InstantErrorCode.WRITE_FAILED.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {}
        // Publishing the filled local array, rather than writing into the field entry by entry,
        // gives the field its value in one assignment.
        $SwitchMap$com$pspdfkit$instant$exceptions$InstantErrorCode = ordinals;
    }
}
