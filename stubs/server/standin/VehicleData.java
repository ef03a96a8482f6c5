package standin;

/** The stand-in server's paths for issue 18: map, electronic fences, diagnosis, vehicle messages (TSP function ids). */
class VehicleData {

    VehicleData(StandInServer s) {
    }
}
