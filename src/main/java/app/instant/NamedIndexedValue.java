/*
 * Immutable holder that pairs a name and a string value with an integer index.
 */
package app.instant;

public final class NamedIndexedValue {
  public final String name;
  public final String value;
  public final int index;

  public NamedIndexedValue(String name, String value, int index) {
    this.name = name;
    this.value = value;
    this.index = index;
  }
}
