package instant.asset

/** An annotation's resource (its image) that lives on the Instant server and is downloaded when needed. */
interface AssetResource
