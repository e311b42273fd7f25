// Stand-in for the PDF SDK's public policy hook com.pspdfkit.configuration.policy.ApplicationPolicy (absent).
package com.pspdfkit.configuration.policy;

public abstract class ApplicationPolicy {
}
