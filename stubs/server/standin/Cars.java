package standin;

/** The stand-in server's paths for issue 15: car list, my car, binding a car, plate, insurance, service status (sso/car-*, wuyou/ocr, wuyou/insure-regist ...). */
class Cars {

    Cars(StandInServer s) {
    }
}
