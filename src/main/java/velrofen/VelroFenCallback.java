package velrofen;

/** Told when the stamp picker is asked to go back. */
public interface VelroFenCallback {
  void navigateBack();
}
