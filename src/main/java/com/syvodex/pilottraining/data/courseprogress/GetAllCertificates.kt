/*
 * Maps stored certificate rows to Certificate values through RoomEntityMapper in input order;
 * GetCourseCertificates performs the identical mapping.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomCertificate
import com.syvodex.pilottraining.data.model.Certificate

object GetAllCertificates : (List<RoomCertificate>) -> List<Certificate> {
    override fun invoke(certificates: List<RoomCertificate>): List<Certificate> =
        certificates.map { RoomEntityMapper.roomCertificateToCertificate(it) }
}
