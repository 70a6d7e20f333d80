// Stand-in for Room's RoomOpenDelegateMarker under the made-up name storage.OpenDelegate; Y.f_2 is the delegate itself.
package storage;

public interface OpenDelegate {
}
