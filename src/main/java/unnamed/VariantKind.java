/*
 * An enum of three constants whose ordinals are 0, 1 and 2, in declaration order.
 */
package unnamed;

/**
 * The three variants that VariantSwitchMap numbers for a switch.
 */
public enum VariantKind {
    PRIMARY, SECONDARY, TERTIARY
}
